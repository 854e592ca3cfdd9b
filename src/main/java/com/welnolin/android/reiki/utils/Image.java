/*
 * Wraps a raw pixel buffer with its width, height, pixel format and orientation. At construction
 * it builds a text metadata block: a "[general]" label, then key=value lines for version, creation
 * date and device description. The device description is a static setting shared by all images, so
 * it must be set before building images that should carry it. Each instance takes an id from a
 * static counter, and only toString uses it.
 */
package com.welnolin.android.reiki.utils;

import java.io.Serializable;
import java.util.Date;

/**
 * The class is used to encode images needed by SmartCrop methods.
 */
public class Image implements Serializable {

  /**
   * Holds the next id to hand out; each instance's field initializer reads it and then increments
   * it.
   */
  private static long ID_GEN = 0;
  private static String deviceDescription = "Unkown device";

  public enum ImageFormat {
    RGB
    , ARGB
    , RGBA
    , BGR
    , JPEG
    , YCrBr
    , NV21
    ;
  }

  public enum ImageOrientation {
    ORIENTATION_0
    , ORIENTATION_90
    , ORIENTATION_180
    , ORIENTATION_270
    ;
  }

  private byte imageData[] = null;
  private int width;
  private int height;
  private ImageFormat format;
  private ImageOrientation orientation;

  private String _string = null;
  private long id = ID_GEN++;

  private String metadata = "";

  /**
   * Clones the source pixel array so the two images never share data. Metadata is not copied: it
   * is rebuilt with a new creation date and the current device description.
   */
  public Image(Image image) {
    this.imageData = image.imageData.clone();
    this.width = image.width;
    this.height = image.height;
    this.format = image.format;
    this.orientation = image.orientation;

    addMetadataLabel("general");
    addMetadata("version", "1.0");
    addMetadata("creation_date", (new Date()).toString());
    addMetadata("device", getDeviceDescription());
  }

  /**
   * Stores the caller's array without copying, so later writes to it show through getImageData.
   */
  public Image(byte[] imageData, int width, int height, ImageFormat format, ImageOrientation orientation) {
    this.imageData = imageData;
    this.width = width;
    this.height = height;
    this.format = format;
    this.orientation = orientation;

    addMetadataLabel("general");
    addMetadata("version", "1.0");
    addMetadata("creation_date", (new Date()).toString());
    addMetadata("device", getDeviceDescription());
  }

  private void addMetadata(String key, String value) {
    // After either constructor runs, metadata reads
    // "[general]\nversion=1.0\ncreation_date=<date>\ndevice=Unkown device\n" if the device
    // description was never set.
    metadata = new StringBuilder().append(metadata).append(key).append("=").append(value).append("\n").toString();
  }

  private void addMetadataLabel(String string) {
    metadata = new StringBuilder().append(metadata).append("[").append(string).append("]\n").toString();
  }

  public static String getDeviceDescription() {
    return deviceDescription;
  }

  public static void setDeviceDescription(String deviceDescription) {
    Image.deviceDescription = deviceDescription;
  }

  /**
   * Appends the text exactly as given; no newline or separator is added.
   */
  public void appendMetadata(String string) {
    metadata = new StringBuilder().append(metadata).append(string).toString();
  }

  public ImageFormat getFormat() {
    return format;
  }

  public String getFormatString() {
    return format.name();
  }

  public int getHeight() {
    return height;
  }

  /**
   * Returns the internal array itself, not a copy.
   */
  public byte[] getImageData() {
    return imageData;
  }

  public String getMetadata() {
    return metadata;
  }

  public ImageOrientation getOrientation() {
    return orientation;
  }

  public String getOrientationString() {
    return orientation.name();
  }

  public int getWidth() {
    return width;
  }

  public void setImageData(byte[] imageData) {
    // Unlike the constructor, this copies the array; passing null clears the data.
    this.imageData = imageData == null ? null : imageData.clone();
  }

  /**
   * Replaces the whole block, including the "[general]" section the constructor wrote.
   */
  public void setMetadata(String string) {
    metadata = string;
  }

  @Override
  public String toString() {
    // The string is built once and cached, which works because id never changes after
    // construction.
    if (_string == null) {
      _string = new StringBuilder().append("Image ").append(id).toString();
    }

    return _string;
  }

}
