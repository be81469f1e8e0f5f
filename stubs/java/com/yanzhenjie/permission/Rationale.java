// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): a request waiting while the user is told
// why it is needed: resume asks the system, cancel reports it denied.
package com.yanzhenjie.permission;

public interface Rationale {

    void resume();

    void cancel();
}
