/*
 * Adds, re-attaches and removes fragments for BaseIDnowActivity, using each fragment's simple
 * class name as its tag, so a class is found and reused through that tag. addFragment creates a
 * new instance when no fragment has the tag; otherwise it reuses the existing one with refreshed
 * arguments. removeFragment drops the tagged fragment if there is one.
 */
package de.valvidex.core.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentNavigator {
    public static void addFragment(BaseIDnowActivity activity,
                                   int viewId,
                                   Class<? extends Fragment> fragmentClass,
                                   Bundle bundle,
                                   boolean addToBackStack,
                                   int animationEnter,
                                   int animationExit) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        String fragmentTag = fragmentClass.getSimpleName();
        Fragment existingFragment = manager.findFragmentByTag(fragmentTag);

        if (existingFragment == null) {
            // Animations apply only when both resource ids are positive, so 0 means none. Pop
            // animations are always 0.
            if (animationEnter > 0 && animationExit > 0) {
                fragmentTransaction.setCustomAnimations(animationEnter, animationExit, 0, 0);
            }
            try {
                // Class.newInstance needs an accessible no-argument constructor; any failure is
                // rethrown as a RuntimeException.
                Fragment targetFragment = fragmentClass.newInstance();
                if (bundle != null) {
                    targetFragment.setArguments(bundle);
                }

                // With addToBackStack, the fragment is added on top of the container and a
                // back-stack entry named by the tag is recorded. Otherwise the container's
                // fragments are replaced.
                if (addToBackStack) {
                    fragmentTransaction.add(viewId, targetFragment, fragmentTag);
                    fragmentTransaction.addToBackStack(fragmentTag);
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.replace(viewId, targetFragment, fragmentTag);
                    fragmentTransaction.commit();
                }
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        } else {
            // Arguments are updated in place only when the fragment already has a bundle. A null
            // bundle empties the old arguments.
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
            // Removing and adding the same instance in one transaction puts it back on top of the
            // container with a fade; this path records no back-stack entry. The later
            // setTransition call replaces the earlier one.
            if (addToBackStack) {
                fragmentTransaction.remove(existingFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);

                if (animationEnter > 0 && animationExit > 0) {
                    fragmentTransaction.setCustomAnimations(animationEnter, animationExit, 0, 0);
                }

                fragmentTransaction.add(viewId, existingFragment, fragmentTag);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.commit();
            } else {
                if (animationEnter > 0 && animationExit > 0) {
                    fragmentTransaction.setCustomAnimations(animationEnter, animationExit, 0, 0);
                }
                fragmentTransaction.replace(viewId, existingFragment, fragmentTag);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.commit();
            }
        }
    }

    public static void removeFragment(BaseIDnowActivity activity, Class<? extends Fragment> fragmentClass) {
        String fragmentTag = fragmentClass.getSimpleName();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragmentToRemove = fragmentManager.findFragmentByTag(fragmentTag);
        // Does nothing when no fragment has the tag.
        if (fragmentToRemove != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragmentToRemove);
            transaction.commit();
        }
    }
}
