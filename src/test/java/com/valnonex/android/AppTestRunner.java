package com.valnonex.android;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

import java.lang.reflect.Method;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;

/**
 * Robolectric makes a new App for each test in one process. LeakCanary may be installed once a
 * process and keeps its watcher in a static field, so that field is cleared after each test.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            LeakCanaryInternals.installedRefWatcher = null;
            super.afterTest(method);
        }
    }
}
