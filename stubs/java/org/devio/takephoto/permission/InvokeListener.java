/* Stand-in for the photo picking library's InvokeListener: asked before each TakePhoto call whether it
 * may run now. */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
