// Stand-in for ActivityRouter (not served by any registry): a route that calls a method instead of
// starting an activity. Every route of this app starts an activity, so none is ever given.
package com.github.mzule.activityrouter.router;

public interface MethodInvoker {
}
