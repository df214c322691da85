#!/usr/bin/env python3
"""Build step for the Android parts Maven lacks: unpacks each AAR (classes into target/classes, res/ for aapt),
rewrites the old support-library names in sectioned-recyclerview's classes to androidx, runs Debian's aapt to make R
and the resources .ap_, and writes Robolectric's test_config.properties.
Usage: android.py <project dir> <target dir> <framework-res.apk>"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
assets = os.path.join(base, "src/main/assets")
os.makedirs(classes, exist_ok=True)
os.makedirs(assets, exist_ok=True)

RENAMES = [(b"android/support/v7/widget/", b"androidx/recyclerview/widget/"),
           (b"android/support/annotation/", b"androidx/annotation/"),
           (b"android/support/v4/util/", b"androidx/collection/")]


def rename_class_names(data):
    """Rewrites the CONSTANT_Utf8 entries of a class file's constant pool."""
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in RENAMES:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            n += 1 if tag in (5, 6) else 0
        n += 1
    out.append(data[i:])
    return b"".join(out)


def extract_jar(jar_bytes, rewrite):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for entry in jar.namelist():
            if not entry.endswith(".class"):
                continue
            data = jar.read(entry)
            if rewrite:
                data = rename_class_names(data)
            path = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)


def fix_values(text):
    """aapt 10 cannot read some newer resource syntax."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    return re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)


res_dirs, packages, forward_ids = [], [], set()
for aar in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
        rewrite = name.startswith("com.afollestad")
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                extract_jar(z.read(entry), rewrite)
    packages.append(re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1))
    res = os.path.join(out, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    res_dirs.append(res)
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        fixed = fix_values(text)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        forward_ids.update(re.findall(r'@id/([A-Za-z0-9_]+)', open(path, encoding="utf-8").read()))

# Ids that library layouts reference before they declare them
ids_res = os.path.join(target, "aar", "ids", "res")
os.makedirs(os.path.join(ids_res, "values"), exist_ok=True)
with open(os.path.join(ids_res, "values", "ids.xml"), "w") as f:
    f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(forward_ids)) + "</resources>\n")

r_dir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
ap = os.path.join(target, "android", "resources.ap_")
os.makedirs(os.path.dirname(ap), exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", framework, "-J", r_dir, "-F", ap, "-A", assets, "-S", os.path.join(base, "src/main/res")]
for res in res_dirs + [ids_res]:
    command += ["-S", res]
command += ["--extra-packages", ":".join(p for p in packages if p != "com.aldenix.figureskatingjudge")]
subprocess.run(command, check=True)

config = os.path.join(target, "generated-test-resources", "robolectric", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={ap}\n"
            f"android_merged_assets={assets}\nandroid_custom_package=com.aldenix.figureskatingjudge\n")
