/*
 * Declares the Dagger component tree behind the app's Hilt injection. SingletonC is the root
 * @Component, and each nested subcomponent can only be reached through a builder module that its
 * parent lists. The chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. Each builder module binds a subcomponent's own Builder to the
 * matching Hilt builder type. The Hilt component managers then fetch that builder through an entry
 * point the parent implements, so a child can only be built after its parent instance exists.
 */
package com.webank.androidapp;

import com.webank.androidapp.notification.NotificationService_GeneratedInjector;
import com.webank.ui.acquisition.screen.common.IdCheckActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holder type only: the nested modules and components carry every declaration, and Dagger reads
 * their annotations to wire the graph; the outer class has nothing to call.
 */
public final class WeBankApp_HiltComponents {

    /*
     * =============================================================================
     * Builder 模块
     * =============================================================================
     * 各组件 Builder 对应的模块，声明子组件并绑定其 Builder，均标注 @DisableInstallInCheck。
     * =============================================================================
     */

    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    @DisableInstallInCheck
    public interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, which makes FragmentC a child of the activity-level component:
     * fragment bindings can use activity-scoped objects, but activity bindings cannot see fragment
     * ones.
     */
    @dagger.Module(subcomponents = FragmentC.class)
    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
        /**
         * ActivityC hands this builder out as a FragmentComponentBuilder through
         * FragmentComponentBuilderEntryPoint when a fragment needs its own component.
         */
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Also installed by ActivityC, making ViewC a sibling of FragmentC, so a view tied directly to
     * an activity gets a component with no fragment in its chain.
     */
    @dagger.Module(subcomponents = ViewC.class)
    @DisableInstallInCheck
    public interface ViewCBuilderModule {
        /**
         * Read by ActivityC's ViewComponentBuilderEntryPoint; without this binding that entry
         * point would have no builder to return.
         */
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC rather than ActivityC, so each ViewModelC is built from the
     * retained component and its bindings cannot depend on activity-scoped objects.
     */
    @dagger.Module(subcomponents = ViewModelC.class)
    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
        /**
         * Lets HiltViewModelFactory obtain a ViewModelComponentBuilder without knowing the
         * concrete ViewModelC type.
         */
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, placing ActivityC below the retained component; every
     * ActivityC built from one retained instance shares that parent's retained-scoped objects.
     */
    @dagger.Module(subcomponents = ActivityC.class)
    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
        /**
         * Returned through ActivityComponentBuilderEntryPoint, which ActivityRetainedC implements
         * for ActivityComponentManager.
         */
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed only by the root SingletonC, so a retained component always has the application
     * component as its parent.
     */
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
        /**
         * Reached through the ActivityRetainedComponentBuilderEntryPoint wrapper that SingletonC
         * implements.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Also installed by SingletonC, so services hang directly off the application component and
     * need no activity chain.
     */
    @dagger.Module(subcomponents = ServiceC.class)
    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
        /**
         * Returned through ServiceComponentBuilderEntryPoint on SingletonC, which
         * ServiceComponentManager uses to build a ServiceC.
         */
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }


    /*
     * =============================================================================
     * 1. ViewWithFragment 组件实现
     * =============================================================================
     * 关联的注解：@ViewScoped
     * 实现 ViewWithFragmentComponent。
     * =============================================================================
     */

    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
            GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder { }
    }


    /*
     * =============================================================================
     * 2. Fragment 作用域注入实现
     * =============================================================================
     * 关联的注解：@FragmentScoped
     * 实现 FragmentComponent、Fragment 的 ViewModel 工厂入口点，
     * 以及 ViewWithFragment 组件构建器入口点。
     * =============================================================================
     */

    @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
    @FragmentScoped
    public abstract static class FragmentC implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder { }
    }


    /*
     * =============================================================================
     * 3. View 作用域注入实现
     * =============================================================================
     * 关联的注解：@ViewScoped
     * 实现 ViewComponent。
     * =============================================================================
     */

    @Subcomponent
    @ViewScoped
    public abstract static class ViewC  implements ViewComponent,
            GeneratedComponent {
        /**
         * No builder module is installed here, so ViewC is a leaf: nothing can be built from it.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder { }
    }


    /*
     * =============================================================================
     * 4. ViewModel 作用域注入实现
     * =============================================================================
     * 关联的注解：@ViewModelScoped
     * 实现 ViewModelComponent 与 ViewModelFactoriesEntryPoint。
     * =============================================================================
     */

    @Subcomponent
    @ViewModelScoped
    public abstract static class ViewModelC  implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder { }
    }


    /*
     * =============================================================================
     * 5. Activity 作用域注入实现
     * =============================================================================
     * 关联的注解：@ActivityScoped
     * 实现 HomeActivity 与 IdCheckActivity 的注入器、ActivityComponent、
     * Activity 的 ViewModel 工厂入口点，以及 Fragment、View 组件构建器入口点。
     * =============================================================================
     */

    @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class})
    @ActivityScoped
    public abstract static class ActivityC implements
            HomeActivity_GeneratedInjector,
            IdCheckActivity_GeneratedInjector,
            ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent {
        // Implementing both injector interfaces means HomeActivity and IdCheckActivity are
        // injected from this same activity component, while the entry points serve ViewModel
        // factories and the FragmentC and ViewC builders.
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder { }
    }


    /*
     * =============================================================================
     * 6. ActivityRetained 作用域注入实现
     * =============================================================================
     * 关联的注解：@ActivityRetainedScoped
     * 实现 ActivityRetainedComponent、Activity 组件构建器入口点
     * 以及 ActivityRetainedLifecycle 入口点。
     * =============================================================================
     */
    @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class})
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
        // The ActivityRetainedLifecycle entry point exposes the retained lifecycle to its holder,
        // and the ActivityC builder comes from ActivityCBuilderModule.
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder { }
    }


    /*
     * =============================================================================
     * 7. Service 作用域注入实现
     * =============================================================================
     * 关联的注解：@ServiceScoped
     * 实现 NotificationService 的注入器与 ServiceComponent。
     * =============================================================================
     */

    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements NotificationService_GeneratedInjector,
            ServiceComponent,
            GeneratedComponent {
        /**
         * ServiceC installs no builder modules, so NotificationService injection ends here and
         * shares only the singleton objects above it.
         */
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder { }
    }


    /*
     * =============================================================================
     * 8. Singleton 作用域注入实现
     * =============================================================================
     * 应用级 @Singleton 根组件：
     *   - 实现 WeBankApp_GeneratedInjector。
     *   - FragmentGetContextFixEntryPoint 为 Fragment 的 getContext 修复入口点。
     *   - ActivityRetainedComponentBuilderEntryPoint、ServiceComponentBuilderEntryPoint
     *     提供子组件构建器。
     * =============================================================================
     */
    @Component(modules = {ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
    @Singleton
    public abstract static class SingletonC implements WeBankApp_GeneratedInjector,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            SingletonComponent,
            GeneratedComponent {
    }
}
