package app.session

import data.cache.AgentBase

/** Every agent that keeps the signed-in user's data, so that a session reset drops it all at once. */
class AgentCentralManager(private val agents: List<AgentBase<*, *>>) {

    suspend fun restart() {
        agents.forEach { it.clear() }
    }
}
