package jalribex;

import androidx.lifecycle.SavedStateHandle;

import resources.ResourcesProvider;

import app.session.TrackerDispatcher;
import app.session.UserProfileRepository;

import pt.bravitra.app.presentation.account.profile.email.JalriBexViewModel;

import dagger.internal.Factory;

public abstract class JalriBexViewModelFactory implements Factory {
   /**
    * Arguments go to the JalriBexViewModel constructor in the same order, so a change to
    * that constructor needs the same change here.
    */
   public static JalriBexViewModel create(SavedStateHandle handle,
                                                  ResourcesProvider resourcesProvider,
                                                  TrackerDispatcher tracker,
                                                  UserProfileRepository repository) {
       return new JalriBexViewModel(handle, resourcesProvider, tracker, repository);
   }
}
