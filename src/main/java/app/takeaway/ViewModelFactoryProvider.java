/*
 * Builds a new Animation on each call by passing the six dependencies to its constructor in the
 * order received. It holds no fields and caches nothing, so the caller owns the returned instance
 * and decides whether to share it.
 */
package app.takeaway;

import resources.ResourcesProvider;
import app.session.CoachmarkManager;
import app.session.HomeLoader;
import app.session.TakeAwayRepository;
import app.session.TrackerDispatcher;
import app.session.UserProfileRepository;
import dagger.internal.Factory;

public abstract class ViewModelFactoryProvider implements Factory {
   public static Animation provideFactory(ResourcesProvider resources, TrackerDispatcher trackerDispatcher, TakeAwayRepository takeAwayRepository, UserProfileRepository userProfileRepository, HomeLoader homeLoader, CoachmarkManager coachmarkManager) {
      return new Animation(resources, trackerDispatcher, takeAwayRepository, userProfileRepository, homeLoader, coachmarkManager);
   }
}
