// Stand-in for the AMap search SDK (com.amap.api.services): the result type of a search the app
// never starts; it only names it in its listener.
package com.amap.api.services.route;

public class WalkRouteResult {
}
