/*
 * Runs a loopback HTTP server: an IO coroutine accepts sockets until the server is closed, and
 * each socket is answered in its own child coroutine.
 */
package unnamed

import android.util.Log
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The local proxy: serves HTTP on this machine's loopback address only, and routes each request
 * by its "manifest" or "segment" parameter (SuspendStateMachine case 12).
 */
class RequestRouter(@JvmField val manifestHandler: Any?, @JvmField val segmentHandler: Any?) {
    /** Starts serving on the port (0: any free one) until the socket is closed; returns the socket. */
    fun serve(scope: CoroutineScope, port: Int): ServerSocket {
        // With a backlog of 50 and the loopback address, connections can come only from this
        // device.
        val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        scope.launch(Dispatchers.IO) {
            while (!server.isClosed) {
                // accept throws once the socket is closed, which ends the loop.
                val socket = try { server.accept() } catch (e: java.io.IOException) { break }
                launch { answer(socket) }
            }
        }
        return server
    }

    private suspend fun answer(socket: Socket) = socket.use {
        // A null read means there is no request to answer; use closes the socket either way.
        val call = RoutedCall.read(it.getInputStream(), it.getOutputStream()) ?: return@use
        try {
            Suspending.await { cont -> SuspendStateMachine(this, cont, 12).invoke(call, cont) }
        } catch (e: Exception) {
            Log.e("RequestRouter", "request failed", e)
            // A 500 is sent only when nothing has been sent yet.
            if (!call.responded) call.respondText("Error: ${e.message}", HttpStatus.INTERNAL_SERVER_ERROR)
        }
    }
}
