// Stand-in for the monitoring server, which can't be had here: a MockWebServer on 127.0.0.1 whose
// Dispatcher answers the app's mobile/* endpoints from the request, from standin/data.json and from
// the state earlier requests left (sessions, passwords, terms, commands, telemetries, temp links).
package org.mimedex.monitoramento.app.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.net.InetAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.cos
import kotlin.math.hypot
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.koin.core.module.Module
import org.koin.dsl.module
import org.mimedex.monitoramento.app.common.network.WebServiceFactory

class StandInServer {

    /** A request as received: path without the leading slash, query and form fields merged. */
    data class Recorded(val path: String, val fields: Map<String, String>)

    data class ExecutedCommand(val login: String, val vehicleId: Int, val commandId: Int, val modelId: Int)

    private class Data(val users: List<User>, val vehicles: List<JsonObject>)

    private class User(
        val login: String, var password: String, val name: String, val customer: Boolean, val tempLink: Boolean,
        val command: Boolean, var pendingTerms: Boolean, val links: Map<String, String>, val vehicles: List<Int>,
        val notifications: List<JsonObject>
    )

    private class Session(val user: User, var pushToken: String? = null)

    private val gson = Gson()
    private val data = javaClass.getResourceAsStream("/standin/data.json")!!.reader().use { gson.fromJson(it, Data::class.java) }
    private val vehicles = data.vehicles.associateBy { it["id"].asInt }
    private val sessions = mutableMapOf<String, Session>()
    private val tempLinks = mutableMapOf<Int, JsonObject>()
    private val recorded = mutableListOf<Recorded>()
    private val executed = mutableListOf<ExecutedCommand>()
    private val failing = mutableSetOf<String>()
    private val day = SimpleDateFormat("dd/MM/yyyy")
    private val stamp = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
    private val server = MockWebServer()

    /** http://127.0.0.1:port/ once started. */
    val baseUrl: String get() = server.url("/").toString()

    fun start() = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@StandInServer) { respond(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun shutdown() = server.shutdown()

    /**
     * Not an endpoint: a test's view of every request the app made, in order, with those answered
     * by a failNext 500 included.
     */
    val requests: List<Recorded> get() = synchronized(this) { recorded.toList() }

    /** The next request to [path] (e.g. "mobile/listaVeiculo") answers HTTP 500. */
    fun failNext(path: String) {
        synchronized(this) { failing += path }
    }

    /** Push token registered (mobile/appToken) in each open session, by login. */
    val pushTokens: Map<String, String>
        get() = synchronized(this) { sessions.values.filter { it.pushToken != null }.associate { it.user.login to it.pushToken!! } }

    val executedCommands: List<ExecutedCommand> get() = synchronized(this) { executed.toList() }

    fun telemetryEnabled(vehicleId: Int, type: Int): Boolean = synchronized(this) {
        vehicles.getValue(vehicleId).array("telemetrias").first { it["tipo"].asInt == type }["ativo"].asBoolean
    }

    fun password(login: String): String = synchronized(this) { user(login).password }

    fun termsPending(login: String): Boolean = synchronized(this) { user(login).pendingTerms }

    /** Opens a session for [login] as mobile/autentica does, e.g. to seed a stored login. */
    fun tokenFor(login: String): String = synchronized(this) {
        UUID.randomUUID().toString().also { sessions[it] = Session(user(login)) }
    }

    /** Ends every open session of [login], as an expired login does. */
    fun endSessions(login: String) = synchronized(this) { sessions.values.removeAll { it.user.login == login } }

    private fun user(login: String) = data.users.first { it.login == login }

    private fun respond(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.trimStart('/')
        val form = request.body.readUtf8().split('&').filter { '=' in it }
            .map { it.split('=', limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") } }.associate { (k, v) -> k to v }
        val fields = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() } + form
        recorded += Recorded(path, fields)
        if (failing.remove(path)) return MockResponse().setResponseCode(500)
        if (path == "mobile/imagem") return image(fields)
        val body = try {
            answer(path, fields) ?: return MockResponse().setResponseCode(404)
        } catch (e: Exception) {
            return MockResponse().setResponseCode(500).setBody(e.toString())
        }
        return MockResponse().setBody(body.toString())
    }

    private fun answer(path: String, f: Map<String, String>): JsonObject? {
        val session = sessions[f["token"]]
        val user = session?.user
        val vehicle = f["veiculoId"]?.toIntOrNull()?.takeIf { user?.vehicles?.contains(it) == true }?.let { vehicles[it] }
        fun logged(answer: (User) -> JsonObject) = user?.let(answer) ?: json("logado" to false, "mensagem" to "Sessão expirada")
        return when (path) {
            "mobile/autentica" -> login(f)
            "mobile" -> logged { auth(it).apply { addProperty("permitirAcesso", true) } }
            "mobile/aceiteTermo" -> logged { acceptTerms(it, f) }
            "mobile/appToken" -> logged { session!!.pushToken = f["appToken"]; ok() }
            "mobile/logout" -> logged { sessions.remove(f["token"]); ok() }
            "mobile/alteraSenha" -> logged { changePassword(it, f) }
            "mobile/listaVeiculo" -> logged { vehicleList(it, f) }
            "mobile/trajeto" -> logged { route(vehicle, f) }
            "mobile/notificacaoList" -> logged { notifications(it, f) }
            "mobile/comandoList" -> logged { list(vehicle?.array("comandos").orEmpty(), f) }
            "mobile/comandoExecuta" -> logged { execute(it, vehicle, f) }
            "mobile/telemetriaList" -> logged { list(vehicle?.array("telemetrias").orEmpty(), f) }
            "mobile/addTelemetria" -> logged { switchTelemetry(vehicle, f, true) }
            "mobile/removeTelemetria" -> logged { switchTelemetry(vehicle, f, false) }
            "mobile/geraLink" -> logged { tempLink(it, vehicle, f) }
            else -> null
        }
    }

    private fun auth(user: User) = ok(
        "usuarioLogado" to user.name, "usuarioCliente" to user.customer, "permissaoLink" to user.tempLink,
        "permissaoComando" to user.command, "permissaoBase" to true, "permissaoAlerta" to true,
        "exibeAceiteTermo" to user.pendingTerms, "temLogo" to false
    ).apply { user.links.forEach { (key, link) -> addProperty(key, link) } }

    private fun login(f: Map<String, String>): JsonObject {
        val user = data.users.find { it.login == f["usuario"] && it.password == f["senha"] }
            ?: return json("logado" to false, "erro" to true, "mensagem" to "Usuário ou senha inválidos")
        return auth(user).apply { addProperty("erro", false); addProperty("token", tokenFor(user.login)) }
    }

    // Terms stay pending until each of the user's links is accepted (query termo, politica, contrato).
    private fun acceptTerms(user: User, f: Map<String, String>): JsonObject {
        val param = mapOf("linkTermoUso" to "termo", "linkPoliticaPrivacidade" to "politica", "linkContrato" to "contrato")
        if (user.links.filterValues { it.isNotBlank() }.keys.all { f[param[it]] == "true" }) user.pendingTerms = false
        return ok()
    }

    private fun changePassword(user: User, f: Map<String, String>): JsonObject {
        val error = when {
            f["senhaAtual"] != user.password -> "Senha atual incorreta"
            f["senhaNova"].isNullOrBlank() || f["senhaNova"] != f["senhaConfirma"] -> "A confirmação não confere com a nova senha"
            else -> null
        }
        if (error == null) user.password = f.getValue("senhaNova")
        return ok("sucesso" to (error == null), "retorno" to (error ?: "Senha alterada com sucesso"))
    }

    // Filters by veiculoId and by a part of the plate; "resumo" summarises today's positions, if any.
    private fun vehicleList(user: User, f: Map<String, String>): JsonObject {
        val plate = f["placa"].orEmpty().uppercase().replace("-", "")
        val id = f["veiculoId"]
        val found = user.vehicles.map { vehicles.getValue(it) }
            .filter { (id == null || it["id"].asString == id) && plate in it["placa"].asString }
        return list(found.map { v ->
            v.out("trajeto", "paradas", "comandos", "telemetrias", "minutosAtras").apply {
                val last = getAsJsonObject("ultimaPosicao")
                val transmission = Date(System.currentTimeMillis() - v["minutosAtras"].asLong * 60_000)
                last.addProperty("ultimaTrasmissao", stamp.format(transmission))
                addProperty("oIgnicao", last["ignicao"].asString == "LIGADA")
                addProperty("icone", "placa=${v["placa"].asString}&ignicao=${last["ignicao"].asString}")
                val today = positions(v, at(0, "00:00:00"), at(-1, "00:00:00"))
                if (today.isNotEmpty()) add("resumo", summary(today).apply {
                    add("tempoMotorLigado", remove("tempoIgnicaoLigada"))
                    addProperty("dataProcessamento", stamp.format(Date()))
                })
            }
        }, f)
    }

    // Positions and stops from dataInicio to dataFim (dd/MM/yyyyHH:mm, the end minute included).
    private fun route(vehicle: JsonObject?, f: Map<String, String>): JsonObject {
        val v = vehicle ?: return ok("quantidadeTotal" to 0)
        val format = SimpleDateFormat("dd/MM/yyyyHH:mm")
        val from = format.parse(f.getValue("dataInicio"))!!
        val to = Date(format.parse(f.getValue("dataFim"))!!.time + 60_000)
        val found = positions(v, from, to)
        fun JsonObject.tagged(date: Date) = apply {
            add("placa", v["placa"])
            add("veiculoId", v["id"])
            addProperty("data", stamp.format(date))
        }
        val positions = found.mapIndexed { i, (date, p) ->
            p.out("daysAgo", "hora").tagged(date).apply {
                addProperty("id", i + 1)
                add("equipamentoCodigo", v["equipamentoCodigo"])
            }
        }
        val stops = v.array("paradas").map { it.at("inicio") to it }.filter { (start) -> !start.before(from) && start.before(to) }
            .map { (start, stop) ->
                val end = stop.at("fim")
                stop.out("daysAgo", "inicio", "fim").tagged(start).apply {
                    addProperty("dataInicio", stamp.format(start))
                    addProperty("dataFim", stamp.format(end))
                    addProperty("tempo", hms(end.time - start.time))
                }
            }
        val report = json("posicoes" to positions, "paradas" to stops, "resumo" to summary(found))
        return ok("relatorio" to report, "quantidadeTotal" to positions.size)
    }

    private fun positions(vehicle: JsonObject, from: Date, to: Date) = vehicle.array("trajeto").map { it.at("hora") to it }
        .filter { (date) -> !date.before(from) && date.before(to) }.sortedBy { it.first }

    // Ignition time adds up the intervals that start with ignition on; idle time those also at speed 0.
    private fun summary(positions: List<Pair<Date, JsonObject>>): JsonObject {
        var on = 0L
        var idle = 0L
        var km = 0.0
        positions.zipWithNext { (t0, a), (t1, b) ->
            if (a["ignicao"].asString == "LIGADA") on += t1.time - t0.time
            if (a["ignicao"].asString == "LIGADA" && a["velocidade"].asDouble == 0.0) idle += t1.time - t0.time
            km += distance(a, b)
        }
        val speeds = positions.map { it.second["velocidade"].asDouble }
        return json(
            "velocidadeMaxima" to (speeds.maxOrNull() ?: 0.0), "velocidadeMedia" to round(speeds.filter { it > 0 }.average()),
            "distanciaTotal" to round(km), "tempoIgnicaoLigada" to hms(on), "tempoMotorOcioso" to hms(idle)
        )
    }

    // Kilometres, flat-earth approximation (fine for a few km)
    private fun distance(a: JsonObject, b: JsonObject): Double {
        val (lat, lng) = listOf("latitude", "longitude").map { a[it].asDouble - b[it].asDouble }
        return 111.2 * hypot(lat, lng * cos(Math.toRadians(a["latitude"].asDouble)))
    }

    private fun round(x: Double) = if (x.isNaN()) 0.0 else Math.round(x * 100) / 100.0

    private fun hms(ms: Long) = "%02d:%02d:%02d".format(ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60)

    private fun notifications(user: User, f: Map<String, String>): JsonObject {
        val all = user.notifications.map { it.at("hora") to it }.sortedByDescending { it.first }
            .map { (date, n) -> n.out("daysAgo", "hora").apply { addProperty("data", stamp.format(date)) } }
        return ok("retorno" to json("data" to page(all, f), "recordsTotal" to all.size, "recordsFiltered" to all.size))
    }

    private fun execute(user: User, vehicle: JsonObject?, f: Map<String, String>): JsonObject {
        val command = vehicle?.array("comandos")
            ?.find { it["id"].asString == f["comandoId"] && it["modeloId"].asString == f["modeloId"] }
        if (!user.command) return ok("erro" to true, "mensagem" to "Usuário sem permissão de comando")
        if (vehicle == null || command == null) return ok("erro" to true, "mensagem" to "Comando não encontrado")
        command.addProperty("enviado", stamp.format(Date()))
        command.addProperty("usuario", user.name)
        command.remove("recebido")
        executed += ExecutedCommand(user.login, vehicle["id"].asInt, command["id"].asInt, command["modeloId"].asInt)
        val message = "Comando ${command["comando"].asString} enviado para ${vehicle["placa"].asString}"
        return ok("erro" to false, "mensagem" to message, "veiculoId" to vehicle["id"].asInt)
    }

    private fun switchTelemetry(vehicle: JsonObject?, f: Map<String, String>, on: Boolean): JsonObject {
        val telemetry = vehicle?.array("telemetrias")?.find { it["tipo"].asString == f["tipo"] }
        val state = if (on) "ativada" else "desativada"
        if (telemetry == null) return ok("sucesso" to false, "mensagem" to "Telemetria não encontrada")
        if (telemetry["ativo"].asBoolean == on) return ok("sucesso" to false, "mensagem" to "Telemetria já $state")
        telemetry.addProperty("ativo", on)
        return ok("sucesso" to true, "mensagem" to "Telemetria ${telemetry["nome"].asString} $state")
    }

    // Without conferencia a new link is made, valid for tempo minutes; a check only returns a valid one.
    private fun tempLink(user: User, vehicle: JsonObject?, f: Map<String, String>): JsonObject {
        if (!user.tempLink) return ok("erro" to true, "mensagem" to "Usuário sem permissão de link temporário")
        if (vehicle == null) return ok("erro" to true, "mensagem" to "Veículo não encontrado")
        val id = vehicle["id"].asInt
        if ("conferencia" !in f) {
            val last = vehicle.getAsJsonObject("ultimaPosicao")
            tempLinks[id] = json(
                "link" to "https://monitoring.example/link/${UUID.randomUUID()}",
                "linkMapaDireto" to "https://monitoring.example/mapa?q=${last["latitude"]},${last["longitude"]}",
                "dataLimite" to stamp.format(Date(System.currentTimeMillis() + (f["tempo"]?.toIntOrNull() ?: 60) * 60_000L))
            )
        }
        val link = tempLinks[id]?.takeIf { stamp.parse(it["dataLimite"].asString)!!.after(Date()) }
        return (link?.deepCopy() ?: JsonObject()).apply { addProperty("erro", false); addProperty("logado", true) }
    }

    // A marker picture (PNG) of one of the session user's vehicles: green for the first position of a
    // route, red for the last, teal for any other with ignition LIGADA, grey otherwise; 404 when the
    // session or the plate is unknown.
    private fun image(f: Map<String, String>): MockResponse {
        val user = sessions[f["token"]]?.user
        if (user == null || user.vehicles.none { vehicles.getValue(it)["placa"].asString == f["placa"] }) {
            return MockResponse().setResponseCode(404)
        }
        val color = when {
            f["posicao"] == "PRIMEIRO" -> Color(0x2E7D32)
            f["posicao"] == "ULTIMO" -> Color(0xC62828)
            f["ignicao"] == "LIGADA" -> Color(0x00796B)
            else -> Color(0x757575)
        }
        val picture = BufferedImage(40, 50, BufferedImage.TYPE_INT_ARGB)
        picture.createGraphics().apply { this.color = color; fillOval(0, 0, 40, 40); fillRect(15, 30, 10, 20); dispose() }
        val png = Buffer().also { ImageIO.write(picture, "png", it.outputStream()) }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(png)
    }

    private fun list(items: List<JsonObject>, f: Map<String, String>) =
        ok("lista" to page(items, f), "quantidadeTotal" to items.size)

    private fun page(items: List<JsonObject>, f: Map<String, String>) =
        items.drop(f["offset"]?.toIntOrNull() ?: 0).take(f["limit"]?.toIntOrNull() ?: items.size)

    private fun ok(vararg pairs: Pair<String, Any?>) = json("logado" to true, *pairs)

    private fun json(vararg pairs: Pair<String, Any?>) =
        JsonObject().apply { pairs.forEach { (key, value) -> add(key, gson.toJsonTree(value)) } }

    private fun JsonObject.array(key: String) = getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

    private fun JsonObject.out(vararg drop: String) = deepCopy().apply { drop.forEach { remove(it) } }

    /** The data's days count back from today: "daysAgo" 0 is today, 1 yesterday. */
    private fun JsonObject.at(timeKey: String) = at(this["daysAgo"].asInt, this[timeKey].asString)

    private fun at(daysAgo: Int, time: String): Date {
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }.time
        return stamp.parse(day.format(date) + " " + time)!!
    }
}

/** Koin module whose OkHttpClient sends every request to this stand-in, keeping path and query. */
fun StandInServer.koinModule(): Module {
    val target = baseUrl.toHttpUrl()
    return module {
        single<OkHttpClient> {
            WebServiceFactory.provideOkHttpClient(false).newBuilder().addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build()
        }
    }
}
