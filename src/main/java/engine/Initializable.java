package engine;

/**
 * A resource that prepares itself before it is first handed out.
 */
public interface Initializable {
    void initialize();
}
