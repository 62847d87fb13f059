#!/usr/bin/env python3
"""Prepares the Maven build of the app (run by pom.xml in generate-sources).

1. Copies src/main/java less the files named in left-out.txt into target/java-src; a file
   given as the third argument names left-out files to compile all the same (-Dpos.try=FILE).
2. Puts the classes of every unpacked AAR on the class path: main AARs into target/classes,
   test-only AARs into target/test-classes.
3. Links src/main/res and the AARs' res/ with aapt against Debian's framework-res.apk: R classes
   for the app, for the other R packages the sources import and for each AAR's package go to
   target/generated-sources/r; the resource apk that Robolectric loads goes to target/resources.ap_.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")  # or the build folder given as the second argument
APP_PACKAGE = "com.elnevia.cjbem.pos"
# R packages that the sources import besides the app's own
EXTRA_R_PACKAGES = ["com.eldevio.pos.common", "com.eldevio.pos.salescounter",
                    "com.eldevio.resto.tm", "com.synevik.library"]


def left_out():
    names = set()
    path = os.path.join(ROOT, "left-out.txt")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                names.add(os.path.normpath(line))
    return names


def copy_sources(tried=()):
    """tried: left-out files to compile all the same, for a part that is bringing them in."""
    src = os.path.join(ROOT, "src", "main", "java")
    dst = os.path.join(TARGET, "java-src")
    shutil.rmtree(dst, ignore_errors=True)
    skip = left_out() - set(os.path.normpath(t) for t in tried)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, ROOT)
            if rel in skip:
                continue
            out = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)


def aar_dirs(kind):
    """Unzips each AAR that Maven copied (group id before its name) to target/aar-files/KIND and returns {name: folder}."""
    base = os.path.join(TARGET, "aar-files", kind)
    dirs = {}
    if not os.path.isdir(base):
        return dirs
    for aar in sorted(os.listdir(base)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-len(".aar")]
        out = os.path.join(TARGET, "aars", "unzipped", name)
        # the copies carry no version in their names: a changed size or time means a new version
        stat = os.stat(os.path.join(base, aar))
        stamp = "%d %d" % (stat.st_size, int(stat.st_mtime))
        stamp_file = os.path.join(out, ".stamp")
        if not os.path.isfile(stamp_file) or open(stamp_file).read() != stamp:
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(base, aar)) as z:
                z.extractall(out)
            with open(stamp_file, "w") as f:
                f.write(stamp)
        dirs[name] = out
    return dirs


def unpack_classes(aar, out):
    jars = [os.path.join(aar, "classes.jar")]
    libs = os.path.join(aar, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith(".class") or member.endswith(".kotlin_module"):
                        z.extract(member, out)


def aar_package(aar):
    manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


NEW_QUALIFIER = re.compile(r"-v(\d+)$")


def filtered_res(name, aar):
    """The AAR's res/ less the folders for API 30 and newer, which Debian's aapt can't read."""
    res = os.path.join(aar, "res")
    if not os.path.isdir(res):
        return None
    out = os.path.join(TARGET, "aar-res", name)
    shutil.rmtree(out, ignore_errors=True)
    for folder in os.listdir(res):
        m = NEW_QUALIFIER.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        shutil.copytree(os.path.join(res, folder), os.path.join(out, folder))
    # aapt 1 reads ids declared as <item type="id">, not as <id>
    for folder in os.listdir(out):
        if folder.startswith("values"):
            for xml in os.listdir(os.path.join(out, folder)):
                path = os.path.join(out, folder, xml)
                text = open(path, encoding="utf-8").read()
                fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)
    return out


def link(android_jar, aars):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", android_jar, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    packages = list(EXTRA_R_PACKAGES)
    for name, aar in aars.items():
        res = filtered_res(name, aar)
        if res:
            cmd += ["-S", res]
        packages.append(aar_package(aar))
    packages = sorted(set(p for p in packages if p != APP_PACKAGE))
    cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)


def main():
    global TARGET
    android_jar = sys.argv[1]
    if len(sys.argv) > 2:
        TARGET = sys.argv[2]
    tried = []
    if len(sys.argv) > 3 and sys.argv[3]:
        tried = [l.split("#", 1)[0].strip() for l in open(sys.argv[3], encoding="utf-8")]
    copy_sources([t for t in tried if t])
    main_aars = aar_dirs("main")
    test_aars = {n: d for n, d in aar_dirs("all").items() if n not in main_aars}
    for aar in main_aars.values():
        unpack_classes(aar, os.path.join(TARGET, "classes"))
    for aar in test_aars.values():
        unpack_classes(aar, os.path.join(TARGET, "test-classes"))
    link(android_jar, main_aars)


if __name__ == "__main__":
    main()
