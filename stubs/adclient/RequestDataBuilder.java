// Stand-in for the ads SDK's internal request-data builder; it holds
// the test device ids.
package adclient;

import java.util.HashSet;

public final class RequestDataBuilder {
    public final HashSet testDeviceIds = new HashSet();
}
