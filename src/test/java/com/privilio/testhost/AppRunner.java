package com.privilio.testhost;

import com.privilio.stubserver.StubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Robolectric's runner with the server stand-in started once, on loopback, before any
 * application is made, and the server setting pointed at it. The stand-in's classes stay outside
 * the sandbox so that the runner and the tests share the one server.
 */
public class AppRunner extends RobolectricTestRunner {
    public static final StubServer SERVER = new StubServer();

    static {
        try {
            System.setProperty("privilio.server", SERVER.start());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.privilio.testhost")
                .doNotAcquirePackage("com.privilio.stubserver")
                .build();
    }
}
