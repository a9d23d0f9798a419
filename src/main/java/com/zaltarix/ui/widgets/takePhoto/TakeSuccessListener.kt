/*
 * Callback that receives the TakePhoto result after a capture or gallery pick succeeds; the result
 * may be null.
 */
package com.zaltarix.ui.widgets.takePhoto

import org.devio.takephoto.model.TResult

interface TakeSuccessListener {

   abstract fun onTakeSuccess(result:TResult?)
}
