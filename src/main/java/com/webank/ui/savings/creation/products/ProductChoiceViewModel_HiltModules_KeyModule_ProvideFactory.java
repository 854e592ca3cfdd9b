/*
 * Provides the fully qualified class name of ProductChoiceViewModel as a String from a Dagger
 * Factory.
 */
package com.webank.ui.savings.creation.products;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductChoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // This text has to equal the package plus simple name of ProductChoiceViewModel; relocating or
    // renaming that class without updating it leaves them mismatched.
    return "com.webank.ui.savings.creation.products.ProductChoiceViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ProductChoiceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
