package jalribex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class JalriBexViewModelResolver implements Factory {
   public static String resolveViewModelClassName() {
       // Looks the registry up by the name from JalriBexViewModelName and returns find's
       // result unchanged.
       return Preconditions.checkNotNullFromProvides(JalriBexViewModelName.viewModelClassName());
   }
}
