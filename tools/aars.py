#!/usr/bin/env python3
"""Turn the Android library (AAR) tree listed in aars/pom.xml into plain jars Maven can use.

1. pin:    resolve the tree like Gradle does (highest version of each group:artifact wins, and the
           <dependencyManagement> constraints that androidx poms carry are obeyed), by adding pins to a
           copy of aars/pom.xml until nothing changes          -> .aar/pinned-pom.xml
2. fetch:  one flat pom listing every chosen artifact with its real type (aar/jar) and no
           transitive deps; `dependency:list` downloads them  -> .aar/flat-pom.xml
3. convert: each AAR's classes.jar (and libs/*.jar) is written into the local Maven repository as
           aar.<groupId>:<artifactId>:<version> (plain jar); its res/, AndroidManifest.xml and R.txt
           are unpacked under .aar/res/<g>__<a>/ for aapt.
4. Two aggregator poms are written into the local repository: aar.app:main-deps:1 (compile) and
           aar.app:test-deps:1 (test), which the app pom imports as <type>pom</type> dependencies.
"""
import os, re, shutil, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, ".aar")  # not under target/: `mvn clean` must not delete it
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.9.0"
NS = "{http://maven.apache.org/POM/4.0.0}"
MVN = ["mvn", "-B", "-q"] + ([f"-Dmaven.repo.local={os.environ['MAVEN_REPO_LOCAL']}"] if os.environ.get("MAVEN_REPO_LOCAL") else [])

def vkey(v):
    out = []
    for p in re.split(r"[.-]", v):
        out.append((0, int(p), "") if p.isdigit() else (-1, 0, p))  # 1.0-alpha < 1.0
    return out + [(0, 0, "")] * (6 - len(out))

def run(cmd):
    t = time.time()
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=OUT)
    if r.returncode:
        sys.stderr.write(r.stdout[-4000:] + r.stderr[-4000:])
        sys.exit("failed: " + " ".join(cmd))
    return time.time() - t

def local_repo():
    # no `mvn help:evaluate` here: run on the app pom it tries to resolve aar.app:*-deps before they
    # exist and caches that failure (*.lastUpdated), which then breaks the next `mvn test`
    return os.environ.get("MAVEN_REPO_LOCAL") or os.path.expanduser("~/.m2/repository")

REPO = None
def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def pom_info(g, a, v):
    """packaging and <dependencyManagement> constraints of a downloaded pom"""
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return "jar", []
    t = ET.parse(p).getroot()
    pk = t.findtext(NS + "packaging") or "jar"
    cons = []
    dm = t.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            cg, ca, cv = (d.findtext(NS + x) for x in ("groupId", "artifactId", "version"))
            if cg and ca and cv and "$" not in cv and (d.findtext(NS + "scope") or "") != "import":
                cons.append((cg, ca, cv.strip("[]").split(",")[0]))
    return pk, cons

LINE = re.compile(r"([\w.\-]+):([\w.\-]+):(\w+):(?:[\w.\-]+:)?([\w.\-]+):(compile|runtime|test|provided|system)")

def tree(pom, verbose):
    f = os.path.join(OUT, "treev.txt" if verbose else "tree.txt")
    args = MVN + ["-f", pom, DEP_PLUGIN + ":tree", "-DoutputFile=" + f] + (["-Dverbose"] if verbose else [])
    r = subprocess.run(args, capture_output=True, text=True, cwd=OUT)
    if r.returncode:
        m = re.search(r"Could not resolve version conflict among \[(.*?)\] ->", r.stdout + r.stderr)
        if not m:
            sys.stderr.write(r.stdout[-4000:] + r.stderr[-4000:])
            sys.exit("failed: " + " ".join(args))
        # exact-version ranges ([x,x]) that androidx poms use between siblings clash: report every
        # requested version so the caller pins the highest one
        return [tuple(c.split(" -> ")[-1].split(":")[:3]) + (c.split(" -> ")[-1].split(":")[3].strip("[]").split(",")[0], "conflict")
                for c in m.group(1).split(", ")]
    nodes = []
    for line in open(f).read().splitlines()[1:]:
        m = LINE.search(line)
        if m:
            nodes.append(m.groups())
            # a pin hides what the pom asked for: "(version managed from 3.9.0)" -> count 3.9.0 too
            mf = re.search(r"version managed from \[?([\w.\-]+)", line)
            if mf:
                g, a, t, v, s = m.groups()
                nodes.append((g, a, t, mf.group(1), s))
    return nodes

def with_pins(src, pins):
    text = open(src).read()
    ent = "".join(
        f"      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}</dependency>\n"
        for (g, a), v in sorted(pins.items()) for t in ("", "<type>aar</type>"))
    if "<dependencyManagement>" in text:
        text = text.replace("    </dependencies>\n  </dependencyManagement>", ent + "    </dependencies>\n  </dependencyManagement>", 1)
    else:
        text = text.replace("  <dependencies>", "  <dependencyManagement>\n    <dependencies>\n" + ent + "    </dependencies>\n  </dependencyManagement>\n  <dependencies>", 1)
    return text

def main():
    global REPO
    t0 = time.time()
    os.makedirs(OUT, exist_ok=True)
    REPO = local_repo()
    src = os.path.join(ROOT, "aars", "pom.xml")
    pinned = os.path.join(OUT, "pinned-pom.xml")
    # a library listed with <exclusions> of *:* is taken alone: its pom's constraints raise no pins
    alone = set(re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>[^\n]*<exclusion><groupId>\*</groupId>",
                           open(src).read()))
    pins = {}
    for rnd in range(30):
        open(pinned, "w").write(with_pins(src, pins))
        nodes = tree(pinned, verbose=True)
        want = dict(pins)
        for g, a, t, v, s in nodes:
            if vkey(v) > vkey(want.get((g, a), "0")):
                want[(g, a)] = v
        present = {(g, a) for g, a, *_ in nodes}
        if nodes and nodes[0][4] == "conflict":
            present = set()
        for (g, a), v in list(want.items()):
            for cg, ca, cv in ([] if (g, a) in alone else pom_info(g, a, v)[1]):
                if (cg, ca) in present and vkey(cv) > vkey(want.get((cg, ca), "0")):
                    want[(cg, ca)] = cv
        if want == pins:
            break
        print(f"pin round {rnd}: {len(set(want.items()) - set(pins.items()))} pins added/raised", flush=True)
        pins = want
    print(f"pinned {len(pins)} artifacts in {time.time()-t0:.0f}s")
    final = tree(pinned, verbose=False)
    chosen = {}
    for g, a, t, v, s in final:
        sc = "main" if s in ("compile", "runtime") else "test"
        old = chosen.get((g, a))
        chosen[(g, a)] = (v, "main" if (old and old[1] == "main") or sc == "main" else "test")
    # 2. fetch every chosen artifact with its real type
    deps = ""
    kinds = {}
    for (g, a), (v, sc) in sorted(chosen.items()):
        pk = pom_info(g, a, v)[0]
        kinds[(g, a)] = pk
        typ = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
        deps += (f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                 f"<type>{typ}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n")
    flat = os.path.join(OUT, "flat-pom.xml")
    open(flat, "w").write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
  <groupId>aar.app</groupId><artifactId>flat</artifactId><version>1</version><packaging>pom</packaging>
  <dependencies>\n{deps}  </dependencies>\n</project>\n""")
    dt = run(MVN + ["-f", flat, DEP_PLUGIN + ":list", "-DoutputFile=" + os.path.join(OUT, "flat-list.txt")])
    print(f"downloaded {len(chosen)} artifacts in {dt:.0f}s")
    # 3. convert
    resdir = os.path.join(OUT, "res")
    shutil.rmtree(resdir, ignore_errors=True)
    shutil.rmtree(os.path.join(OUT, "assets"), ignore_errors=True)
    agg = {"main": [], "test": []}
    n_aar = 0
    for (g, a), (v, sc) in sorted(chosen.items()):
        pk = kinds[(g, a)]
        if pk == "pom":
            continue
        if pk != "aar":
            agg[sc].append((g, a, v))
            continue
        n_aar += 1
        aar = os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.aar")
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for i, n in enumerate(jars):
                ag = "aar." + g
                aa = a if n == "classes.jar" else f"{a}--{os.path.basename(n)[:-4]}"
                d = os.path.join(REPO, *ag.split("."), aa, v)
                os.makedirs(d, exist_ok=True)
                with z.open(n) as src_f, open(os.path.join(d, f"{aa}-{v}.jar"), "wb") as dst:
                    shutil.copyfileobj(src_f, dst)
                open(os.path.join(d, f"{aa}-{v}.pom"), "w").write(
                    f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f"<groupId>{ag}</groupId><artifactId>{aa}</artifactId><version>{v}</version></project>\n")
                agg[sc].append((ag, aa, v))
            # its assets join the app's under .aar/assets, as the APK's build merges them (tools/res.sh)
            for n in names:
                if n.startswith("assets/") and not n.endswith("/"):
                    z.extract(n, OUT)
            keep = [n for n in names if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt")]
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                tgt = os.path.join(resdir, f"{g}__{a}")
                for n in keep:
                    if not n.endswith("/"):
                        z.extract(n, tgt)
            elif "AndroidManifest.xml" in names and "R.txt" in names and os.path.getsize(aar) > 0:
                # no res/, but it may still need an R class (R.txt non-empty): keep the manifest
                if z.read("R.txt").strip():
                    tgt = os.path.join(resdir, f"{g}__{a}")
                    z.extract("AndroidManifest.xml", tgt)
                    z.extract("R.txt", tgt)
    for sc, scope in (("main", "compile"), ("test", "compile")):
        d = os.path.join(REPO, "aar", "app", f"{sc}-deps", "1")
        os.makedirs(d, exist_ok=True)
        for stale in os.listdir(d):  # a failure Maven cached before this script ran
            if stale.endswith(".lastUpdated") or stale == "resolver-status.properties":
                os.remove(os.path.join(d, stale))
        body = "".join(
            f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><scope>{scope}</scope>"
            f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
            for g, a, v in agg[sc])
        open(os.path.join(d, f"{sc}-deps-1.pom"), "w").write(
            f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
  <groupId>aar.app</groupId><artifactId>{sc}-deps</artifactId><version>1</version><packaging>pom</packaging>
  <dependencies>\n{body}  </dependencies>\n</project>\n""")
    with open(os.path.join(OUT, "versions.txt"), "w") as f:
        for (g, a), (v, sc) in sorted(chosen.items()):
            f.write(f"{g}:{a}:{v} {kinds[(g, a)]} {sc}\n")
    print(f"{n_aar} AARs converted; main-deps {len(agg['main'])} jars, test-deps {len(agg['test'])} jars; "
          f"total {time.time()-t0:.0f}s")

if __name__ == "__main__":
    main()
