/*
 * Tests how the {status, message, data} envelope of the group-functionalities call becomes a
 * result. setUp starts a JDK HttpServer on loopback that answers every path with the current reply
 * and records the last request's Authorization header and path. It then points both hosts of
 * MDataInjector at that server and saves a token. The order matters: the server has to be started
 * before its port goes into the urls, and the injector has to be set up before the token is saved
 * through its preferences. Each test sets reply, calls fetchGroupFunctionalities, and checks the
 * result and the recorded request.
 */
package com.renrotix.v4.mcore

import com.renrotix.v4.mcore.core.model.MAppApiUrls
import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MUnAuthorizedRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MUnKnownRemoteException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * The envelope {status, message, data} of a menu call, served by an HTTP server on a loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class MRemoteEnvelopeTest {

    private lateinit var server: HttpServer
    /**
     * The handler reads this when each request arrives, so a test can change it between calls to
     * change the next answer.
     */
    private var reply = ""
    /**
     * This and path are overwritten by each request, so they hold the last one's values; each
     * stays null until a request arrives.
     */
    private var authorization: String? = null
    private var path: String? = null

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is read back from server.address; a
        // backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The context "/" matches every request path.
        server.createContext("/") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            path = exchange.requestURI.path
            val bytes = reply.toByteArray()
            // The HTTP status is always 200, so the outcome is told only by the status inside the
            // JSON. The length is a byte count: in "Sesión expirada" the ó takes two UTF-8 bytes,
            // giving 16 bytes for 15 characters.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val host = "http://127.0.0.1:${server.address.port}/"
        // With corePath "core/", the group call is expected at
        // /core/services/public/api/get_groups.
        val urls = MAppApiUrls(wlHost = host, coreHost = host, corePath = "core/")
        MDataInjector.setup(RuntimeEnvironment.getApplication(), MAppInfo("com.renrotix.cajacusco", MAppInfo.CAJACUSCO, "", apiUrls = urls))
        MDataInjector.providePreferences().saveToken("token-1")
    }

    @After
    fun tearDown() = server.stop(0)

    private fun groups() = runBlocking { MFunctionalityRepository().fetchGroupFunctionalities() }

    @Test
    fun aSuccessfulEnvelopeGivesItsDataWithTheSessionToken() {
        reply = """{"status":200,"message":"ok","data":[{"idfunctionalitygroup":3,"idowner":29,"name":"Beneficios","state":1}]}"""
        val result = groups() as MDataListResult.Success
        assertEquals("Beneficios", result.data.single().name)
        // The JSON key idfunctionalitygroup ends up as idGroupFunctionality, a Long.
        assertEquals(3L, result.data.single().idGroupFunctionality)
        // The token saved in setUp is sent as a Bearer header.
        assertEquals("Bearer token-1", authorization)
        assertEquals("/core/services/public/api/get_groups", path)
    }

    @Test
    fun errorStatusesBecomeTheirExceptionsWithTheServerMessage() {
        // An envelope status of 401 inside an HTTP 200 becomes MTokenRemoteException carrying the
        // server's message.
        reply = """{"status":401,"message":"Sesión expirada","data":null}"""
        val expired = (groups() as MDataListResult.Failure).e
        assertTrue(expired is MTokenRemoteException)
        assertEquals("Sesión expirada", expired.message)

        // Status 101 maps to MUnAuthorizedRemoteException and status 100 to
        // MUnKnownRemoteException.
        reply = """{"status":101,"message":"No autorizado","data":null}"""
        assertTrue((groups() as MDataListResult.Failure).e is MUnAuthorizedRemoteException)

        reply = """{"status":100,"message":"Error","data":null}"""
        assertTrue((groups() as MDataListResult.Failure).e is MUnKnownRemoteException)
    }
}
