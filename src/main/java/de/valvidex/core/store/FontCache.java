/*
 * Loads fonts as Typeface objects and deletes cached font files. A font name is mapped through the
 * static fontFileNames table to a file name, and "<name>.otf" is looked for in the app files
 * directory. If that file is missing, the asset "fonts/<fontName>.otf" is used, but only when the
 * name is listed in assetFonts.
 */
package de.valvidex.core.store;

import android.content.Context;
import android.graphics.Typeface;

import de.valvidex.core.IDnowOrchestrator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FontCache {

  public static final HashMap<String, String> fontFileNames = new HashMap<>();
  public static List<String> fontKeys = new ArrayList<>();
  public static final ArrayList assetFonts = new ArrayList<>();

  public static Typeface loadTypeface(final Context context, final String fontName) {
    String fontType = "/" + FontCache.fontFileNames.get(fontName) + ".otf";
    Typeface typeface = null;
    try {
      File fontFile = new File(IDnowOrchestrator.getAppContext().getFilesDir(), fontType);
      if (fontFile.exists()) {
        typeface = Typeface.createFromFile(fontFile);
      } else {
        if (assetFonts.contains(fontName)) {
          typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".otf");
        } else {
          // Returns null when there is neither a cached file nor a listed asset. An exception
          // caught below also ends with null.
          return null;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return typeface;
  }

  public static void deleteCachedFonts() {
    try {
      // Only names in fontKeys are deleted, using the same name-to-file mapping as loadTypeface.
      // The first exception stops the loop for all remaining files.
      for (String fontKey : fontKeys) {
        String fileName = "/" + FontCache.fontFileNames.get(fontKey) + ".otf";
        final File file = new File(IDnowOrchestrator.getAppContext().getFilesDir(), fileName);
        if (file.exists()) {
          file.delete();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
