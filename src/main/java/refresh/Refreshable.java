package refresh;

/**
 * A click target that reloads its content; DialogClickRouter's last branch calls refresh on it.
 */
public interface Refreshable {
    void refresh();
}
