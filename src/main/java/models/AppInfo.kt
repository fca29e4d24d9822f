package models

/**
 * One app of the apps catalog: title, image (a bundled drawable name), link (opened on a tap),
 * appId and imgLink (a remote icon, used when no drawable has that name).
 */
class AppInfo(
    var title: String?,
    var image: String?,
    var link: String?,
    var appId: String?,
    var imgLink: String?
)
