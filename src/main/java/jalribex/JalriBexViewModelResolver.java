package jalribex;

import qh.ViewModelRegistry;

import rh.Injectable;

public abstract class JalriBexViewModelResolver implements Injectable {
   public static String resolveViewModelClassName() {
       // Looks the registry up by the name from JalriBexViewModelName and returns find's
       // result unchanged.
       return ViewModelRegistry.find(JalriBexViewModelName.viewModelClassName());
   }
}
