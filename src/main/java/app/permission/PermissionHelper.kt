/*
 * Runs a runtime-permission request for a fragment and reports the outcome through a
 * PermissionCallback. The constructor checks that every requested permission is declared in the
 * manifest and throws otherwise. requestPermissions stores the callback and calls onGranted at
 * once when nothing is missing. Otherwise it records whether a rationale was due and asks the
 * system only for the ungranted permissions. The system result must be passed to
 * onRequestPermissionsResult, which compares the rationale state before and after the request to
 * choose between onDenied plus onComplete and onRejected.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionHelper(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
   private val tag = "PermissionHelper"//调试用
    private var activity: Activity? = null
    private var fragment: Fragment
    private var permissions: Array<String>//请求的权限
    private var requestCode: Int
    private var shouldShowRationaleBefore = false  //调用系统弹框前是否应该显示说明
    private var callback: PermissionCallback? = null

    interface PermissionCallback {
        fun onGranted(); // 权限允许，被准许时调用
        fun onComplete(); // 完成授权流程
        fun onDenied(deniedPermissions: Array<String>); // 权限拒绝
        fun onRejected(); // 权限彻底被拒绝，没有弹框
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Context> getContext(): T {
        // Uses activity when it is set and falls back to the fragment's context. The unchecked
        // cast lets callers receive the result as any Context subtype.
        return (activity ?: fragment.context) as T
    }

    init {
        this.fragment = fragment
        this.permissions = permissions
        this.requestCode = requestCode
        // This check runs during construction. A fragment not yet attached to an activity makes
        // isPermissionDeclared return false, so construction then fails with a RuntimeException as
        // well.
        checkPermissionsDeclared()
    }



    fun checkPermissionsDeclared() {
        for (permission in permissions) {
            val declared = isPermissionDeclared(permission)
            if (!declared) {
                throw RuntimeException("权限($permission) 没有在manifest中声明")
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            val deniedPermissions = ArrayList<String>()
            var isDenied = grantResults.isEmpty()
            // An empty grantResults, as for an interrupted request, counts as a denial of the
            // permissions still ungranted.
            if (isDenied) {
                deniedPermissions.addAll(getUngrantedPermissions(this.permissions))
            }
            // Indexes the permissions array passed in with the result, which pairs one-to-one with
            // grantResults, not this.permissions.
            for ((i,grantResult) in grantResults.withIndex()){
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isDenied = true
                    deniedPermissions.add(permissions[i])
                }
            }

            if (isDenied) {
                val noWay = shouldShowRationale(permissions)
                // A denial in which the dialog could have been seen gives onDenied. Example: on a
                // first request, before is false, and the user denies, so after is true and
                // onDenied fires. When neither before nor after is true, the system refused
                // without a dialog, which is reported as onRejected.
                if (shouldShowRationaleBefore || noWay) {
                    if (deniedPermissions.isNotEmpty()) {
                        callback?.onDenied(deniedPermissions.toTypedArray())
                    }
                    callback?.onComplete()
                } else {
                    Log.d(tag, "许可: 系统拒绝权限")
                    callback?.onRejected()
                }
            } else {
                callback?.onGranted()
            }

        }
    }

    /**
     * 权限流程按接口执行
     */
    fun requestPermissions(callback: PermissionCallback?) {
        this.callback = callback
        if (hasAllPermissions()) {
            this.callback?.onGranted()
            return
        }
        // 权限流程开始时是否会弹出说明弹框
        shouldShowRationaleBefore = shouldShowRationale(permissions)
        if (activity != null) {
            ActivityCompat.requestPermissions(
                activity!!,
                getUngrantedPermissions(permissions),
                requestCode
            )
        } else {
            fragment.requestPermissions(getUngrantedPermissions(permissions), requestCode)
        }
    }

    fun isPermissionDeclared(permission: String): Boolean {
        try {
            val activity = activity ?: fragment.activity
            val packageManager = activity?.packageManager
            // Returns false when there is no activity, when the manifest requests no permissions,
            // or when the lookup throws; the exception is only printed.
            val packageInfo = if (activity == null || packageManager == null) {
                null
            } else {
                packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            }
            if (packageInfo != null) {
                val permissions = packageInfo.requestedPermissions
                if (permissions != null) {
                    val size = permissions.size
                    for (index in 0 until size) {
                        val declaredPermission = permissions[index]
                        if (declaredPermission == permission) {
                            return true
                        }
                    }
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Keeps the input order and returns an empty array when every permission is granted.
     */
    fun getUngrantedPermissions(permissions: Array<String>): Array<String> {
        val ungrantedPermissions = ArrayList<String>()
        for (permission in permissions) {
            val isGranted =
                ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                ungrantedPermissions.add(permission)
            }
        }
        return ungrantedPermissions.toTypedArray()
    }

    fun hasAllPermissions(): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


    /**
     * 一组权限中只要一个需要解释说明就需要执行解释 shouldShowRequestPermissionRationale 方法
     */
    fun shouldShowRationale(permissions: Array<String>): Boolean {
        // Returns true as soon as one permission needs a rationale; an empty array gives false.
        for (permission in permissions) {
            val shouldShow =
                activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) }
                    ?: fragment.shouldShowRequestPermissionRationale(permission)
            if (shouldShow) {
                return true
            }
        }
        return false
    }


}
