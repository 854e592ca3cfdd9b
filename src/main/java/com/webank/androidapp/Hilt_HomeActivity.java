package com.webank.androidapp;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * =============================================================================
 * 【Hilt】Activity 基类（自动注入流程）
 * =============================================================================
 * HomeActivity 的 Hilt 基类，继承 AppCompatActivity。
 *
 * 【注入时机】
 * 构造时注册 Context 可用监听，回调中只执行一次注入；
 * generatedComponent() 首次调用时才创建 ActivityComponentManager，之后直接复用。
 * getDefaultViewModelProviderFactory() 被重写，ViewModel 创建时经过 Hilt 的 ViewModel 工厂。
 * =============================================================================
 */
public abstract class Hilt_HomeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile is required for the double-checked lock in generatedComponent(); without it another
     * thread could see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * The lock is dedicated to this object, so creating the manager never contends with other
     * synchronized code on the activity.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Written only from the context-available callback, so injection happens at most once per
     * activity instance.
     */
    public boolean injected = false;

    public Hilt_HomeActivity() {
        super();

        // Injection runs once a Context is attached, which is before the activity's own onCreate
        // body reads any injected field.
        addOnContextAvailableListener(new Hilt_HomeActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        // 返回与 Activity 绑定的注入组件
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Fast path with no lock once the manager exists. The second check inside the lock stops
        // two threads from each creating a manager.
        if (componentManager==null) {
            synchronized (componentManagerLock) {
                if (componentManager==null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * 覆写 getDefaultViewModelProviderFactory，返回由 Hilt 创建的 ViewModel 工厂。
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // 父类提供的默认 ViewModel 工厂
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        // EntryPoints 通过 Activity 取得 ActivityEntryPoint，由其内部工厂用 ViewModel 键集合、默认工厂和
        // ViewModelComponent 构建器创建 HiltViewModelFactory；only ViewModels whose keys are in that
        // set are built by Hilt, any other ViewModel falls through to defaultFactory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }
}
