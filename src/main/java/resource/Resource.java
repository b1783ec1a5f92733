package resource;

/**
 * State of a piece of work shown on screen: Idle, Loading with a progress value, Success with its
 * result, or Error with its error value.
 */
public abstract class Resource<E, T> {
    private Resource() {
    }

    public static final class Idle extends Resource {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends Resource {
        public final int progress;

        public Loading(int progress) {
            this.progress = progress;
        }
    }

    public static final class Success<E, T> extends Resource<E, T> {
        public final T data;

        public Success(T data) {
            this.data = data;
        }
    }

    public static final class Error<E, T> extends Resource<E, T> {
        public final E error;

        public Error(E error) {
            this.error = error;
        }
    }
}
