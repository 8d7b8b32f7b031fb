// Android build steps that Maven has no plugin for: take each AAR apart (its classes.jar, with
// its libs/*.jar, onto the class paths, its res/ into aapt), compile the resources with Debian's aapt
// (R for the app and every library package, and the resource APK Robolectric reads), and hand
// the compilers src/main/java less the files listed in build/keep-out.txt.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def ant = new AntBuilder()
ant.project.buildListeners.each { it.messageOutputLevel = 1 }
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

def libraries = []   // [package, res dir or null]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        // this aapt reads Android 10's framework and knows no macros: drop the newer attributes,
        // put each macro's value where it is used, leave out what is
        // only for Android 11 and newer (a layout only there becomes the plain one, as code names
        // it in R), and write ids (declared where first used), fractions and framework attrs its way
        def xmls = []
        def res = new File(dir, 'res')
        if (res.exists()) res.eachDirMatch(~/layout-v3\d/) { d -> d.eachFile { f -> if (!new File(res, "layout/${f.name}").exists()) ant.move(file: f, todir: new File(res, 'layout')) } }
        if (res.exists()) res.eachDirMatch(~/.*-v3\d.*/) { ant.delete(dir: it) }
        if (res.exists()) res.eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
        def macros = [:]
        xmls.each { f -> (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] } }
        xmls.each { f ->
            def text = f.text
            def fixed = text.readLines().findAll { !it.contains('android:lStar') && !it.contains('<macro ') }.join('\n')
                    .replaceAll(/@macro\/([A-Za-z0-9_]+)/) { all, name -> macros[name] }
                    .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
                    .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
            if (!f.parentFile.name.startsWith('values')) fixed = fixed.replace('"@id/', '"@+id/')
            if (fixed != text) f.text = fixed
        }
        def libs = new File(dir, 'libs')
        ant.jar(destfile: new File(dir, 'classes.jar'), update: true) {
            if (libs.exists()) zipgroupfileset(dir: libs, includes: '*.jar')
        }
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    def res = new File(dir, 'res')
    libraries << [pkg, res.exists() && res.list().length > 0 ? res : null]
}

// Resources: the app's res first (it wins), then each library's res as an overlay.
def gen = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def inputs = [manifest] + (appRes.exists() ? appRes.listFiles().collectMany { it.listFiles().toList() } : [])
def newest = inputs.collect { it.lastModified() }.max()
if (!apk.exists() || apk.lastModified() < newest || !new File(gen, 'pt').exists()) {
    ant.delete(dir: gen)
    gen.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
               '-J', gen.path, '-F', apk.path,
               '--extra-packages', libraries.collect { it[0] }.unique().join(':')]
    if (appRes.exists()) cmd += ['-S', appRes.path]
    libraries.findAll { it[1] }.each { cmd += ['-S', it[1].path] }
    def assets = new File(base, 'src/main/assets')
    if (assets.exists()) cmd += ['-A', assets.path]
    def p = cmd.execute()
    def err = new StringBuffer()
    p.consumeProcessErrorStream(err)
    p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
    // The dropped android:lStar reads as the library's own lStar attribute, its fallback.
    gen.eachFileRecurse { f ->
        if (f.name == 'R.java') f.text = f.text.replaceAll(/(?m)^(\s*public static final int )(\w+)_lStar = (\d+);/, '$1$2_lStar = $3;\n$1$2_android_lStar = $3;')
    }
}
project.addCompileSourceRoot(gen.path)

// The sources: src/main/java less the keep-out list.
def java = new File(target, 'java')
ant.sync(todir: java, overwrite: false) {
    fileset(dir: new File(base, 'src/main/java'), excludesfile: new File(base, 'build/keep-out.txt'))
}
project.compileSourceRoots.remove(new File(base, 'src/main/java').path)
project.addCompileSourceRoot(java.path)
// The stand-ins for what no registry serves: libraries the app links (stubs/android) and the
// backend server that the start command and the tests run (stubs/server).
if (new File(base, 'stubs/android').exists()) project.addCompileSourceRoot(new File(base, 'stubs/android').path)
if (new File(base, 'stubs/server').exists()) project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

// What Robolectric reads, as Android's own build writes it.
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${manifest.path}\nandroid_custom_package=pt.bravitra.app\n"
