package com.webank.ui.core;

public final class BuildConfig {
  public BuildConfig() { }
}
