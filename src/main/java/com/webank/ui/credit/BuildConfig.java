package com.webank.ui.credit;

public final class BuildConfig {
  public BuildConfig() { }
}
