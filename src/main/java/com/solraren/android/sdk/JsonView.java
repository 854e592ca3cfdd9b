/*
 * Mutable tree node describing a view, turned into a JSONObject by toJson; nested JsonView
 * children are converted depth-first, while external and web-view children are embedded as
 * already-built JSON.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonView {

  public String id;

  public JSONObject metadata;

  @Nullable
  public List<JsonView> children;

  @Nullable
  public JSONObject webViewChildren;

  @Nullable public JSONArray externalChildren;

  public JSONObject style;

  public int format = 1;

  public JsonView() {}

  /**
   * Shallow copy: fields are assigned by reference, so the copy shares the children list and the
   * JSON objects with the source.
   */
  public JsonView(@NonNull JsonView source) {
    id = source.id;
    metadata = source.metadata;
    children = source.children;
    webViewChildren = source.webViewChildren;
    externalChildren = source.externalChildren;
    style = source.style;
    format = source.format;
  }

  @Nullable
  public final JSONObject toJson() throws JSONException {
    JSONObject object = new JSONObject();
    JSONArray childrenArray = new JSONArray();

    object.put("id", id);
    object.put("style", style);
    object.put("format", format);
    object.put("metadata", metadata);
    // All three child sources write the same "children" key, and each later put replaces the
    // earlier one, so webViewChildren wins over externalChildren, which wins over the converted
    // list.
    if (children != null) {
      for (JsonView jsonView : children) {
        childrenArray.put(jsonView.toJson());
      }
      object.put("children", childrenArray);
    }

    if (externalChildren != null) {
      object.put("children", externalChildren);
    }

    if (webViewChildren != null) {
      object.put("children", webViewChildren);
    }

    return object;
  }

  @NonNull
  @Override
  public final String toString() {
    return "JsonView{"
        + "mId='"
        + id
        + '\''
        + ", mMetadata="
        + metadata
        + ", mChildren="
        + children
        + ", mWebViewChildren="
        + webViewChildren
        + ", mExternalChildren="
        + externalChildren
        + ", mStyle="
        + style
        + ", mFormat="
        + format
        + '}';
  }
}
