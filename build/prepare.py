#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (BUILD-NOTES.md section 2).

1. Copies the sources that are in the build to target/src-main: every file under src/main/java
   except those listed in README.md's section "Classes left out of the build", plus stubs/lib.
2. Unpacks each AAR of target/aars: its classes into target/classes, its res/ into target/aar/<name>
   with what Debian's aapt (API 29 framework) cannot read taken out.
3. Runs aapt once: R for the app, for widget.dd.com.overdrop and every library package, and the
   resource table target/resources.ap_ that Robolectric reads (test_config.properties); puts
   android:lStar back into R where a library reads it.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = sys.argv[1] if len(sys.argv) > 1 else 'widget.dd.com.overdrop.free'
# A second R package that the code imports (view/AQIProgressView.kt).
EXTRA_APP_PACKAGES = ['widget.dd.com.overdrop']


def left_out():
    """The paths listed between the markers of README.md's section on classes left out."""
    text = open(os.path.join(ROOT, 'README.md'), encoding='utf-8').read()
    section = text.split('<!-- left-out:start -->')[1].split('<!-- left-out:end -->')[0]
    return set(re.findall(r'^- `([^`]+)`', section, re.M))


def copy_sources():
    out = os.path.join(TARGET, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    excluded = left_out()
    for base, prefix in ((os.path.join(ROOT, 'src/main/java'), 'src/main/java/'),
                         (os.path.join(ROOT, 'stubs/lib'), None)):
        for path in glob.glob(os.path.join(base, '**/*'), recursive=True):
            if not os.path.isfile(path) or not path.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(path, base)
            if prefix and prefix + rel in excluded:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)


def framework_attrs():
    cache = os.path.join(TARGET, 'framework-attrs.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True,
                              text=True).stdout
        names = sorted(set(re.findall(r'android:attr/([A-Za-z0-9_]+)', dump)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    return set(open(cache).read().split())


def clean_res(res_dir, known):
    """Rewrites what aapt v1 against the API 29 framework cannot read."""
    def unknown(m):
        return m.group(1) not in known
    for path in glob.glob(os.path.join(res_dir, '**/*.xml'), recursive=True):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        # A framework attr that a styleable redeclares with a format (constraintlayout) is only referenced.
        new = re.sub(r'<attr format="[^"]*" name="(android:[A-Za-z0-9_]+)"\s*/>', r'<attr name="\1"/>', new)
        # Items, attribute references and attributes naming framework attrs newer than API 29.
        new = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                     lambda m: '' if unknown(m) else m.group(0), new)
        new = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                     lambda m: '' if unknown(m) else m.group(0), new)
        new = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                     lambda m: '' if unknown(m) and m.group(1) not in ('id',) else m.group(0), new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def unpack_aars():
    known = framework_attrs()
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, 'aar', name)
        if not os.path.exists(os.path.join(out, '.done')):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
            for jar in jars:
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.startswith('META-INF/') and not entry.endswith('.kotlin_module'):
                            continue
                        z.extract(entry, classes)
            if os.path.isdir(os.path.join(out, 'res')):
                clean_res(os.path.join(out, 'res'), known)
            open(os.path.join(out, '.done'), 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    extra = [p for p in dict.fromkeys(EXTRA_APP_PACKAGES + packages) if p != APP_PACKAGE]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(extra), '-J', gen,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('prepare.py: aapt failed')
    restore_lstar(gen)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def restore_lstar(gen):
    """androidx.core's colour-list inflater reads ColorStateListItem_android_lStar, an API 31 attr
    (id 0x0101064f) that clean_res had to drop for aapt: puts it back into each R's styleable."""
    array = re.compile(r'(public static final int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)')
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path, encoding='utf-8').read()
        m = array.search(text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for i in ids if i < 0x0101064f)
        ids.insert(pos, 0x0101064f)
        text = text[:m.start(2)] + ', '.join('0x%08x' % i for i in ids) + text[m.end(2):]
        text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                      lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ';', text)
        text = text.replace('public static final int ColorStateListItem_alpha',
                            'public static final int ColorStateListItem_android_lStar = %d;\n'
                            '        public static final int ColorStateListItem_alpha' % pos, 1)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


if __name__ == '__main__':
    copy_sources()
    run_aapt(*unpack_aars())
