package lifecycle;

/**
 * A receiver of image loads that lives as long as the screen that shows it.
 */
public interface TargetBase {
}
