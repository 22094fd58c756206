/*
 * Watches the accelerometer and turns the direction of gravity, taken relative to the screen's
 * current rotation, into a step of 0, 90 or 270 degrees. A new step is held back by 500 ms and
 * replaced if another change arrives first. Then, on the main thread, it tells the listener and
 * animates every given view to the new angle. The sensor is registered when the object is built,
 * so unregisterSensor must be called to stop updates and any pending job.
 */
package com.ixveno.light.timeline.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import java.util.ArrayList
import kotlin.math.acos
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RotateSensorUtil(
    private val context: Context,
    private var views: ArrayList<View>
) :
    SensorEventListener {

    private val sensorManager: SensorManager

    /**
     * The angle the views were last animated to. A 270 step is stored as -90.
     */
    var curAngle = 0

    /**
     * The last accepted step. It starts at 0, so an upright start posts no update.
     */
    private var rotateCode: Int = 0
    private var angle = 0

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val accSensor = event.sensor
        if (accSensor.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }
        val values = event.values
        val x = values[0]
        val y = values[1]
        // Only x and y are used, so the angle is measured in the screen plane.
        val norm = sqrt((x * x + y * y).toDouble())
        var normalizedY = y / norm
        // 限制在 acos 的定义域内
        if (normalizedY > 1) {
            normalizedY = 1.0
        } else if (normalizedY < -1) {
            normalizedY = -1.0
        }
        val theta = acos(normalizedY)
        // The result is the angle from the +y axis in radians, from 0 to 2π. For example, x=9.8,
        // y=0 gives 1.57, and x=-9.8, y=0 gives 4.71.
        val orientation = if (x < 0) {
            2.0 * Math.PI - theta
        } else {
            theta
        }
        // 减去屏幕当前的旋转角度
        val rotation = (context as Activity).windowManager.defaultDisplay.rotation
        // toInt() truncates these radians to a step. For example, 1.57 becomes 1 and 4.71 becomes
        // 4.
        val angle = orientation - rotation * (Math.PI / 2.0)
        updateRotation(angle.toInt())
    }

    private fun updateRotation(angle: Int) {
        var rotation = angle
        // Steps 2 and -1 are folded into 1 and 4. Then 0 and 3 map to 0°, 1 to 90°, and 4 to 270°,
        // and any other step is ignored.
        if (rotation == 2) {
            rotation = 1
        }
        if (rotation == -1) {
            rotation = 4
        }
        when (rotation) {
            0 -> this.angle = 0
            1 -> this.angle = 90
            3 -> this.angle = 0
            4 -> this.angle = 270
            else -> return
        }
        // Only a changed step restarts the 500 ms delay, so quick back-and-forth tilts apply only
        // the last one.
        if (rotation != rotateCode) {
            rotateCode = rotation
            launch?.cancel()
            postRotateUpdate()
        }
    }

    var rotaListener: RotaListener? = null
    var launch: Job? = null

    private fun postRotateUpdate() {
        launch = GlobalScope.launch(Dispatchers.IO) {
            delay(time)
            withContext(Dispatchers.Main) {
                applyRotation()
            }
        }
    }

    internal val time:Long=500

    internal fun applyRotation() {
        // The listener gets 270 unchanged, since the change to -90 happens in animateViews.
        rotaListener?.rota(angle)
        animateViews()
        curAngle = angle
    }

    private fun animateViews() {
        // Using -90 instead of 270 turns the views the short way from 0.
        if (angle == 270) {
            angle = -90
        }

        views.forEach { view ->
            startRotateAnim(view, 300, curAngle, angle.toFloat())

        }

    }

    fun startRotateAnim(view: View, duration: Long, fromDeg: Int, toDeg: Float) {
        val rotateAnim: ObjectAnimator = ObjectAnimator.ofFloat(view, "rotation", fromDeg.toFloat(), toDeg)
        rotateAnim.duration = duration
        rotateAnim.start()
    }

    interface RotaListener {
        fun rota(angle: Int)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    fun unregisterSensor() {
        sensorManager.unregisterListener(this)
        launch?.cancel()
    }
}
