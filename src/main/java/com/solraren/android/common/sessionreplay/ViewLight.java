package com.solraren.android.common.sessionreplay;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A light copy of one view of the captured tree: its place among its parent's children, what it shows
 * and its own children, compared from one capture to the next.
 */
public final class ViewLight {
    public int id;
    public int parentId;
    public int childIndex;
    public boolean visible;
    public float alpha = 1.0f;
    public CharSequence text;
    public Bitmap image;
    public boolean isMasked;
    public boolean modified;
    public int layoutHash;
    public List<ViewLight> children = new ArrayList<>();

    /** Hash of what the view shows apart from its image (compared by its perceptual hash): text, visibility, alpha and masking. */
    public int contentHash() {
        return Objects.hash(text == null ? null : text.toString(), visible, alpha, isMasked);
    }
}
