/*
 * Static routes for creating a ViewModel from a ViewModelProvider.Factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class ViewModelFactories {
   public static ViewModel createViewModel(ViewModelProvider.Factory factory, Class modelClass) {
      // Neither argument is used; the result comes straight from the unsupported-creation hook in
      // ViewModelProviders.
      return ViewModelProviders.INSTANCE.unsupportedCreateViewModel$lifecycle_viewmodel_release();
   }

   public static ViewModel createViewModelWithExtras(ViewModelProvider.Factory factory, Class modelClass, CreationExtras extras) {
      // extras is not passed on; only the one-argument create is called.
      return factory.create(modelClass);
   }

   public static ViewModel createViewModelWithKClass(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
      // Converts the Kotlin class to its Java Class before calling the two-argument create.
      return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
   }
}
