#!/usr/bin/env python3
"""Android steps that Maven has no plugin for (run by antrun in generate-sources).

1. Copies src/main/java, less the files named in build/not-compiled.txt, and stubs/java into
   target/sources, the folder that kotlinc and javac compile.
2. Unzips every AAR (classes.jar, libs/*.jar) into target/classes (test-only AARs into
   target/test-classes); Maven never puts an AAR on a class path.
3. Compiles src/main/res with the libraries' res through Debian's aapt into target/resources.ap_,
   writes R for the app and one R per library package with the app's ids.
4. Writes Robolectric's test_config.properties.
5. Builds the JNI stand-in in stubs/native with gcc into target/native.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

T = os.path.abspath(sys.argv[1])
ROOT = os.getcwd()
PKG = "com.fenriren.zyon"


def read_list(name):
    path = os.path.join(T, name)
    return [p for p in open(path).read().strip().split(os.pathsep) if p] if os.path.exists(path) else []


def copy_sources():
    out = os.path.join(T, "sources")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree("src/main/java", out)
    if os.path.isdir("stubs/java"):
        shutil.copytree("stubs/java", out, dirs_exist_ok=True)
    for line in open("build/not-compiled.txt"):
        line = line.split("#")[0].strip()
        if line:
            os.remove(os.path.join(out, line))


def unzip_aars(aars, classes_dir):
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, "aars", name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            fix_res(os.path.join(dest, "res"))
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
        libs.append(dest)
    return libs


def fix_res(res):
    """Rewrites the newer resource syntax that aapt v1 rejects."""
    if not os.path.isdir(res):
        return
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2)
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = old = open(path, encoding="utf-8").read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if "/values" in path:
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

            def dedup(m):
                seen = set()

                def one(a):
                    if a.group(1) in seen:
                        return ""
                    seen.add(a.group(1))
                    return a.group(0)
                return re.sub(r'<attr name="([^"]+)"(?:[^>]*/>|[^>]*>.*?</attr>)', one, m.group(0), flags=re.S)
            text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, text, flags=re.S)
        else:
            text = re.sub(r'="@id/', '="@+id/', text)
        if text != old:
            open(path, "w", encoding="utf-8").write(text)


def symbols(path):
    table = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, entries, gen):
    by_type = {}
    for (kind, name), (jtype, value) in entries:
        by_type.setdefault(kind, []).append("    public static final %s %s = %s;" % (jtype, name, value))
    body = "".join("  public static final class %s {\n%s\n  }\n" % (k, "\n".join(v)) for k, v in sorted(by_type.items()))
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def resources(libs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    sym = os.path.join(T, "symbols")
    os.makedirs(sym, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-m", "-J", gen, "-M", "src/main/AndroidManifest.xml",
           "-S", "src/main/res"]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    target = re.search(r'targetSdkVersion="(\d+)"', open("src/main/AndroidManifest.xml").read())
    cmd += ["-I", os.path.join(T, "framework.jar"), "--min-sdk-version", "23",
            "--target-sdk-version", target.group(1) if target else "34",
            "--output-text-symbols", sym, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    app = symbols(os.path.join(sym, "R.txt"))
    # aapt wrote the app's R (non-final fields): write it again with final ids, then one per library.
    write_r(PKG, app.items(), gen)
    for lib in libs:
        manifest, rtxt = os.path.join(lib, "AndroidManifest.xml"), os.path.join(lib, "R.txt")
        if not (os.path.exists(manifest) and os.path.exists(rtxt)):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package != PKG:
            write_r(package, [(k, app[k]) for k in symbols(rtxt) if k in app], gen)


def test_config():
    folder = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=%s\n" % PKG)


def native():
    sources = sorted(glob.glob("stubs/native/*.c"))
    if not sources:
        return
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    os.makedirs(os.path.join(T, "native"), exist_ok=True)
    subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(java_home, "include"),
                    "-I", os.path.join(java_home, "include", "linux"), "-o",
                    os.path.join(T, "native", "libzyon.so")] + sources, check=True)


copy_sources()
main_aars = read_list("aars.txt")
test_only = [a for a in read_list("test-aars.txt") if a not in main_aars]
libs = unzip_aars(main_aars, os.path.join(T, "classes"))
unzip_aars(test_only, os.path.join(T, "test-classes"))
resources(libs)
test_config()
native()
