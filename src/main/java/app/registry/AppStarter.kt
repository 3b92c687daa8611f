package app.registry

/**
 * Holds the AppRegistryListener that AvailableAppsCallback calls launchApp on.
 */
class AppStarter(val appsDataSource: AppRegistryListener)
