package app.registry

/**
 * Holds the AppRegistryListener that AvailableAppsCallback calls unregister on.
 */
class AppStarter(val appsDataSource: AppRegistryListener)
