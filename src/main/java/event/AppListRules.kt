package event

import com.selsaren.lib.eventbus.EventBus

/**
 * Rules under which app lists are rebuilt; posted on the EventBus with the rule's name as action.
 */
enum class AppListRules {
    PersonalSetting
}

object AppListRulesHolder {
    fun msgBus(block: () -> Unit) = block()

    fun post(rule: AppListRules) = EventBus.post(rule, rule.name)
}
