/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.welnolin.idcheckio.sdk;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
}
