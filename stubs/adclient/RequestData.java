// Stand-in for the ads SDK's internal request data, made from a
// RequestDataBuilder.
package adclient;

public final class RequestData {
    public final RequestDataBuilder builder;

    public RequestData(RequestDataBuilder builder) {
        this.builder = builder;
    }
}
