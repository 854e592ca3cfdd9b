package com.webank.ui.commun;

public final class BuildConfig {
  public BuildConfig() { }
}
