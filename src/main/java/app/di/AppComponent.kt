package app.di

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.util.context.DisableFragmentGetContextFixFlag
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.hilt.ScreenModelEntryPoint
import cafe.adriel.voyager.hilt.ScreenModelFactory
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Provider

/**
 * The app's Dagger component, written by hand in place of the one Hilt generates. The singleton
 * part makes the app's services, repositories and managers once; the nested parts are Hilt's
 * activity-retained, activity, fragment, view and view-model components, which the real Hilt
 * runtime hands out through the `*Base` classes' component managers.
 */
class AppComponent(val context: Context) :
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    DisableFragmentGetContextFixFlag.FlagEntryPoint {

    // The singletons, in alphabetical order.

    /** The view models Hilt makes, each from the SavedStateHandle of its owner (one line a feature). */
    private val viewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> by lazy {
        buildMap {
        }
    }

    /** The ScreenModels that Voyager screens ask for by class, and the factories of the others. */
    private val screenModels: Map<Class<out ScreenModel>, () -> ScreenModel> by lazy {
        buildMap {
        }
    }
    private val screenModelFactories: Map<Class<out ScreenModelFactory>, () -> ScreenModelFactory> by lazy {
        buildMap {
        }
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent()
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun getFlags(): Set<Boolean> = emptySet()

    private fun viewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModels.keys.associateWith { true },
            object : ViewModelComponentBuilder {
                private var handle = SavedStateHandle()
                override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = ViewModels(handle)
            },
        )

    inner class RetainedComponent : ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = Activities(activity)
        }
    }

    inner class ViewModels(private val handle: SavedStateHandle) : ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            viewModels.mapValues { (_, create) -> Provider { create(handle) } }

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    inner class Activities(val activity: Activity) : ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        ScreenModelEntryPoint,
        Injection {
        override val component get() = this@AppComponent

        override fun getHiltInternalFactoryFactory() = viewModelFactory()

        override fun screenModels(): Map<Class<out ScreenModel>, Provider<ScreenModel>> =
            screenModels.mapValues { (_, create) -> Provider { create() } }

        override fun screenModelFactories(): Map<Class<out ScreenModelFactory>, Provider<ScreenModelFactory>> =
            screenModelFactories.mapValues { (_, create) -> Provider { create() } }

        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = Fragments(fragment)
        }

        override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
            override fun view(view: View) = this
            override fun build(): ViewComponent = object : ViewComponent {}
        }
    }

    inner class Fragments(val fragment: Fragment) : FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        Injection {
        override val component get() = this@AppComponent
        override fun getHiltInternalFactoryFactory() = viewModelFactory()
    }
}

/** The component that a feature's injection interface (its `*Injector`s' methods) reads from. */
interface Injection {
    val component: AppComponent
}
