#!/usr/bin/env python3
"""Lays target/src-in: a link to every .kt/.java file of src/main/java and stubs/android but those on the
README's list "Files kept out of the build" (a file, or a folder ending in /). Prints how many are in and out."""
import os, re, shutil, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRCS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs", "android")]
OUT = os.path.join(ROOT, "target", "src-in")


def out_list():
    text = open(os.path.join(ROOT, "README.md"), encoding="utf-8").read()
    section = text.split("## Files kept out of the build", 1)[1].split("\n## ", 1)[0]
    return [m.group(1) for m in re.finditer(r"^- `([^`]+)`", section, re.M)]


def main():
    entries = out_list()
    files = {e for e in entries if not e.endswith("/")}
    dirs = tuple(e for e in entries if e.endswith("/"))
    shutil.rmtree(OUT, ignore_errors=True)
    n_in = n_out = 0
    for base, _, names in (w for src in SRCS for w in os.walk(src)):
        src = next(s for s in SRCS if base.startswith(s))
        for name in names:
            if not name.endswith((".kt", ".java")):
                continue
            path = os.path.join(base, name)
            rel = os.path.relpath(path, ROOT)
            if rel in files or rel.startswith(dirs):
                n_out += 1
                continue
            dst = os.path.join(OUT, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(path, dst)
            n_in += 1
    print(f"sources: {n_in} files in the build, {n_out} kept out ({len(entries)} entries on the README's list)")


if __name__ == "__main__":
    sys.exit(main())
