package de.valvidex.core.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Tags are the class simple name. When C yields a fragment for that tag, that instance is reused
 * instead of creating a new one.
 */
public class FragmentNavigator {
    public static void addFragment(BaseIDnowActivity activity,
                                   int viewId,
                                   Class<? extends Fragment> fragmentClass,
                                   Bundle bundle,
                                   boolean addToBackStack,
                                   int animationEnter,
                                   int animationExit) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.g();
        String fragmentTag = fragmentClass.getSimpleName();
        Fragment existingFragment = manager.C(fragmentTag);

        if (existingFragment == null) {
            // Animations apply only when both ids are positive.
            if (animationEnter > 0 && animationExit > 0) {
                fragmentTransaction.l(animationEnter, animationExit, 0, 0);
            }
            try {
                // Requires a public no-argument constructor; any failure is rethrown unchecked.
                Fragment targetFragment = fragmentClass.newInstance();
                if (bundle != null) {
                    targetFragment.setArguments(bundle);
                }

                if (addToBackStack) {
                    fragmentTransaction.h(viewId, targetFragment, fragmentTag, 1);
                    fragmentTransaction.c(fragmentTag);
                    fragmentTransaction.e();
                } else {
                    fragmentTransaction.k(viewId, targetFragment, fragmentTag);
                    fragmentTransaction.e();
                }
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        } else {
            // A reused fragment's arguments change in place: they are replaced by the bundle, or
            // cleared when the bundle is null. A fragment without arguments gets none.
            if (bundle != null) {
                // noinspection ConstantConditions
                if (existingFragment.getArguments() != null) {
                    existingFragment.getArguments().clear();
                    existingFragment.getArguments().putAll(bundle);
                }
            } else {
                if (existingFragment.getArguments() != null) {
                    existingFragment.getArguments().clear();
                }
            }
            if (addToBackStack) {
                fragmentTransaction.j(existingFragment);
                fragmentTransaction.f = 0;
                fragmentTransaction.g();

                if (animationEnter > 0 && animationExit > 0) {
                    fragmentTransaction.l(animationEnter, animationExit, 0, 0);
                }

                fragmentTransaction.h(viewId, existingFragment, fragmentTag, 1);
                fragmentTransaction.f = 4099;
                fragmentTransaction.e();
            } else {
                if (animationEnter > 0 && animationExit > 0) {
                    fragmentTransaction.l(animationEnter, animationExit, 0, 0);
                }
                fragmentTransaction.k(viewId, existingFragment, fragmentTag);
                fragmentTransaction.f = 4099;
                fragmentTransaction.e();
            }
        }
    }

    public static void removeFragment(BaseIDnowActivity activity, Class<? extends Fragment> fragmentClass) {
        String fragmentTag = fragmentClass.getSimpleName();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragmentToRemove = fragmentManager.C(fragmentTag);
        // Does nothing when C returns null for the class tag.
        if (fragmentToRemove != null) {
            FragmentTransaction transaction = fragmentManager.g();
            transaction.j(fragmentToRemove);
            transaction.e();
        }
    }
}
