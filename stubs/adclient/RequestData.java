// Stand-in for the ads SDK's internal request data (I1.R0_2 in the shrunk build), made from a
// RequestDataBuilder.
package adclient;

public final class RequestData {
    public final RequestDataBuilder builder;

    public RequestData(RequestDataBuilder builder) {
        this.builder = builder;
    }
}
