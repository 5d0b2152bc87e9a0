package backend;

import java.io.File;

import org.junit.rules.ExternalResource;

/** Runs the stand-in backend for each test, with the app pointed at it (system property backend.url). */
public class BackendRule extends ExternalResource {
    public StandInBackend backend;

    @Override
    protected void before() throws Throwable {
        backend = new StandInBackend(new File("stubs/backend-data"), new File("target/backend-records")).start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("backend.url");
    }
}
