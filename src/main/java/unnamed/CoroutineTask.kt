/*
 * Holds three suspend bodies, each of which ends by handing work or a reply to another object
 * instead of returning a value. executeAppFunction looks up the requested function, then either
 * reports a not-found error through the OutcomeReceiver or queues an ExecuteFunctionTask on the
 * service's executor. startRecordings may first request audio permission. It then registers a
 * pending RecorderSession for each capture use case under that recorder's lock, collects a
 * RecordingHandle for each, and finally replies through the callback. requestPermissions forwards
 * a permission request using request code 550.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.appfunctions.AppFunctionException
import android.app.appfunctions.ExecuteAppFunctionRequest
import android.app.appfunctions.ExecuteAppFunctionResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.apparence.camerawesome.cameraX.CameraAwesomeX
import java.io.File
import java.io.IOException

/**
 * Coroutine bodies for app function execution, video recording and permission requests.
 */
class CoroutineTask {
    suspend fun executeAppFunction(
        service: FunctionService,
        request: ExecuteAppFunctionRequest,
        callback: OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException?>,
        cancellationSignal: CancellationSignal,
        callingPackage: String?
    ) {
        // The inventory is resolved first because the lookup searches it, together with the
        // service, for the request's identifier.
        val inventory = service.resolveInventory()
        val function = FunctionLookup.find(service, inventory, request.functionIdentifier)
        // A missing function is reported with error code 2, and the method returns without
        // scheduling any task.
        if (function == null) {
            val error: FunctionException = FunctionException(
                "No function found with identifier: ${request.functionIdentifier} " +
                        "in package: ${service.packageName}",
                2
            )
            AppFunctionCompat.prepare()
            OutcomeReceivers.sendError(
                callback,
                AppFunctionCompat.toPlatformException(error.errorMessage, error.errorCode, error.extras)
            )
            return
        }
        // The function runs inside ExecuteFunctionTask on the executor chosen for this service,
        // and that task also receives the callback and the cancellation signal.
        val executor = AppFunctionCompat.executorFor(service)
        executor.execute(
            ExecuteFunctionTask(
                service,
                request,
                function,
                cancellationSignal,
                callingPackage,
                callback,
                1,
            )
        )
    }

    suspend fun startRecordings(camera: CameraAwesomeX, paths: List<String>, result: VoidResultCallback, orientation: Map<String, Any>) {
        // isStarted is shared with the permission callback. When audio is enabled and permission
        // is already granted, it is set to false, and audio is attached to a recorder only while
        // it is false.
        val isStarted = BoolRef()
        if (camera.H.isAudioEnabled) {
            if (!PermissionsManager.hasPermissions(camera.c, listOf(
                    Manifest.permission
                        .RECORD_AUDIO
                ))) {
                // Request code 570 tags this audio request, and the CallbackAdapter is given
                // isStarted.
                camera.L.requestPermissions(camera.c, listOf(Manifest.permission
                    .RECORD_AUDIO), 570, CallbackAdapter(isStarted, 3))
            } else {
                // the permission is already granted
                isStarted.value = false
            }
        }
        // Cancel ongoing recording
        camera.Z?.forEach { it.dispose() }
        val initialEntries = buildList {
            // Creates one SensorEntry per entry of the orientation map; for example, a map with
            // two entries yields a list of two.
            repeat(orientation.size) {
                this.add(SensorEntry())
            }
        }
        camera.Y = initialEntries
        camera.H.recordings = ArrayList()
        // prepare disposables
        camera.Z = ArrayList()
        camera.H.captureUseCases.values.forEachIndexed { index, recorder ->
            val videoCaptureListener = VideoCaptureListener(camera, index)
            if (recorder.isBoundTo(camera.e.current())) {
                recorder.unbind()
            }
            val listOfCompositeRecording: MutableList<RecordingHandle> =
                camera.H.recordings
            val sensorBinding = recorder.videoOutput() as SensorBinding
            // paths is indexed by the use case's position, so it needs at least as many entries as
            // there are capture use cases, or this throws IndexOutOfBoundsException.
            val outputOptionsWrapper = RecordingOutputOptions(FileOutputConfig(0L, 0L, File(paths[index])))
            val context = camera.c.applicationContext
            // This local result shadows the callback parameter inside the loop. It is true only
            // when audio is enabled and isStarted is false. In that case, a permission check
            // returning -1 throws SecurityException, and a missing audio spec throws
            // NullPointerException.
            val result: Boolean = if (camera.H.isAudioEnabled && !isStarted.value) {
                if (PermissionChecker.checkPermission(context, "android.permission.RECORD_AUDIO") == -1) {
                    throw SecurityException(
                        "Attempted to enable audio for recording but application does not " +
                                "have RECORD_AUDIO permission granted."
                    )
                }
                // the recorder must provide audio settings
                (SensorBinding.getSpec(sensorBinding.mediaSpec) as MediaSpecHolder).audioSpec!!
                true
            } else {
                false // Audio is disabled
            }
            val executor = camera.c.mainExecutor
            var recordingId = 0L
            var errorCode = 0
            var startError: IOException? = null
            var existingRecording: RecorderSession? = null
            synchronized(sensorBinding.lock) {
                // The id is incremented under the lock before the state is examined, so every call
                // gets a new id even if it later fails; for example, a lastRecordingId of 4 gives
                // this recording 5.
                recordingId = sensorBinding.lastRecordingId + 1L
                sensorBinding.lastRecordingId = recordingId
                // grouped by the ordinal of the recorder state
                when (sensorBinding.state.ordinal) {
                    // In these states, a new session becomes the pending recording and the state
                    // moves to PENDING_RECORDING. From IDLING or ERROR, a RecorderTask is also
                    // queued, with argument 0 or 1 respectively.
                    0, 3, 6, 7, 8 -> {
                        if (sensorBinding.state == RecorderState.IDLING) {
                            // From IDLING, neither an active nor a pending recording may exist;
                            // otherwise StateCheck fails with this message.
                            StateCheck.check(
                                "Expected recorder to be idle but a recording is either pending or in progress.",
                                sensorBinding.activeRecording == null && sensorBinding.pendingRecording == null
                            )
                        }
                        try {
                            val record = RecorderSession(outputOptionsWrapper, executor, videoCaptureListener, result, recordingId)
                            record.stateFlag.set(false)
                            record.initialize(context, sensorBinding.recordingConfig)
                            sensorBinding.pendingRecording = record
                            val state = sensorBinding.state
                            if (state == RecorderState.IDLING) {
                                sensorBinding.updateState(RecorderState.PENDING_RECORDING)
                                sensorBinding.executor.execute(RecorderTask(sensorBinding, 0))
                            } else if (state == RecorderState.ERROR) {
                                sensorBinding.updateState(RecorderState.PENDING_RECORDING)
                                sensorBinding.executor.execute(RecorderTask(sensorBinding, 1))
                            } else {
                                sensorBinding.updateState(RecorderState.PENDING_RECORDING)
                            }
                        } catch (e: IOException) {
                            // error code for a recording that could not be prepared
                            errorCode = 5
                            startError = e
                        }
                    }
                    // States with ordinal 1 or 2 must already hold a pending recording, and states
                    // 4 or 5 read the active one. Either recording, when non-null, makes the loop
                    // throw below.
                    1, 2 -> existingRecording = sensorBinding.pendingRecording!!
                    4, 5 -> existingRecording = sensorBinding.activeRecording
                    else -> {}
                }
            }
            if (existingRecording == null) {
                // A preparation failure still yields a handle. The session is ended right away
                // with code 5 and the exception, and the handle's last flag is true; otherwise
                // that flag is false.
                val recording = if (errorCode != 0) {
                    DebugFlags.log("Recorder", "Recording was started when the Recorder had encountered error $startError")
                    val record = RecorderSession(outputOptionsWrapper, executor, videoCaptureListener, result, recordingId)
                    record.stateFlag.set(false)
                    sensorBinding.endRecording(record, errorCode, startError)
                    RecordingHandle(sensorBinding, recordingId, outputOptionsWrapper, true)
                } else {
                    RecordingHandle(sensorBinding, recordingId, outputOptionsWrapper, false)
                }
                // Handles are appended in use case order to the list assigned just before the
                // loop.
                listOfCompositeRecording.add(recording)
            } else {
                throw IllegalStateException("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.")
            }
        }
        // The callback's reply is sent once, after every use case has been handled.
        val reply = result.reply
        val error = kotlin.Result.success(Unit).exceptionOrNull()
        if (error != null) {
            reply.send(ErrorWrapper.wrap(error))
        } else {
            reply.send(listOf(null))
        }
    }

    /**
     * Forwards to the manager with request code 550, wrapping the listener and the results list in
     * a DispatchingLambda whose first argument is 0.
     */
    suspend fun requestPermissions(
        permissionManager: PermissionsManager,
        activity: Activity,
        permissions: ArrayList<String>,
        permissionListener: CallbackAdapter,
        results: ArrayList<Int>,
    ) {
        permissionManager.requestPermissions(
            activity, permissions, 550,
            DispatchingLambda(0, permissionListener, results)
        )
    }
}
