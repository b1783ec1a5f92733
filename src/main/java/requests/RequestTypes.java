package requests;

/**
 * Names of the request codes the SDK's RequestManager logs: 2 for get, 3 for post, 4 for put.
 */
public final class RequestTypes {
    private RequestTypes() {
    }

    public static String nameOf(int requestType) {
        switch (requestType) {
            case 2:
                return "GET";
            case 3:
                return "POST";
            case 4:
                return "PUT";
            default:
                throw new IllegalArgumentException("Unknown request type " + requestType);
        }
    }
}
