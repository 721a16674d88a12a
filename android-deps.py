#!/usr/bin/env python3
"""Runs before the Maven build. Maven puts no AAR on a class path, so this resolves the pom's
"aar" profile, fetches each library, merges all their classes into target/android/aar-classes.jar
(the pom's system dependency) and makes R and the resource apk with Debian's aapt."""
import os, re, shutil, subprocess, zipfile

OUT = 'target/android'
REPO = os.path.expanduser('~/.m2/repository')
DEP = 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1'
COORD = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar):([^:\s]+):(\w+)')


def mvn(*args):
    subprocess.run(['mvn', '-B', '-q'] + list(args), check=True)


def version_key(v):
    main, _, qualifier = v.lstrip('v').partition('-')
    return [int(n) for n in re.findall(r'\d+', main)], qualifier == '', qualifier


def packaging(group, artifact, version):
    pom = f'{REPO}/{group.replace(".", "/")}/{artifact}/{version}/{artifact}-{version}.pom'
    found = re.search(r'<packaging>(\w+)</packaging>', open(pom).read()) if os.path.exists(pom) else None
    return found.group(1) if found else 'jar'


def resolve():
    """Every library in the tree, at the highest version asked for, as Gradle takes it."""
    mvn('-Paar', DEP + ':tree', '-Dverbose', f'-DoutputFile={OUT}/tree.txt')
    chosen = {}
    for line in open(f'{OUT}/tree.txt'):
        found = COORD.search(line)
        if not found:
            continue
        group, artifact, kind, version, scope = found.groups()
        if group == 'org.jetbrains.kotlin' or scope in ('system', 'provided') or (scope == 'test' and kind == 'jar'):
            continue
        old = chosen.get((group, artifact))
        if old is None or version_key(version) > version_key(old):
            chosen[(group, artifact)] = version
    return chosen


def fetch(chosen):
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>{"aar" if packaging(g, a, v) == "aar" else "jar"}</type>'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        '</dependency>' for (g, a), v in sorted(chosen.items()))
    with open(f'{OUT}/pom.xml', 'w') as pom:
        pom.write('<project><modelVersion>4.0.0</modelVersion><groupId>android</groupId>'
                  f'<artifactId>libs</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    mvn('-f', f'{OUT}/pom.xml', DEP + ':copy-dependencies', f'-DoutputDirectory={os.path.abspath(OUT)}/libs')


def fix_res(folder):
    """aapt v1 refuses what aapt2 takes: bare <id/>, format= on android: attrs in a styleable,
    the same attr twice in one styleable, and a forward @id/ in a layout."""
    for root, _, files in os.walk(folder):
        for name in files:
            path = os.path.join(root, name)
            if not name.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda attr: re.sub(r'\s+format="[^"]*"', '', attr.group(0)), new)
            new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_styleable, new, flags=re.S)
            if '/layout' in root:
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def dedupe_styleable(match):
    seen = set()

    def once(attr):
        if attr.group(1) in seen:
            return ''
        seen.add(attr.group(1))
        return attr.group(0)
    return re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', once, match.group(0), flags=re.S)


def merge(libs):
    """One jar of every library's classes, and each AAR's res/ and package for aapt."""
    res, packages, seen = [], [], set()
    with zipfile.ZipFile(f'{OUT}/aar-classes.jar', 'w') as merged:
        def add(jar):
            for entry in jar.infolist():
                name = entry.filename
                if name in seen or name.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$|module-info', name):
                    continue
                seen.add(name)
                merged.writestr(name, jar.read(entry))
        for lib in sorted(os.listdir(libs)):
            with zipfile.ZipFile(os.path.join(libs, lib)) as archive:
                if lib.endswith('.jar'):
                    add(archive)
                    continue
                for entry in archive.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        with zipfile.ZipFile(archive.open(entry)) as jar:
                            add(jar)
                manifest = archive.read('AndroidManifest.xml').decode()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
                if any(n.startswith('res/') for n in archive.namelist()):
                    folder = f'{OUT}/res/{lib[:-4]}'
                    archive.extractall(folder, [n for n in archive.namelist() if n.startswith('res/')])
                    fix_res(folder)
                    res.append(folder + '/res')
    return res, packages


def main():
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(f'{OUT}/r')
    fetch(resolve())
    res, packages = merge(f'{OUT}/libs')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
               '-S', 'src/main/res', '-S', 'stubs/res',
               '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', f'{OUT}/r',
               '-F', f'{OUT}/resources.ap_', '--extra-packages', ':'.join(packages + ['com.evraria.module_note', 'com.hjq.bar'])]
    for folder in res:
        command += ['-S', folder]
    subprocess.run(command, check=True)
    # aapt v1 takes no asset folder whose name is not ASCII, so the assets go in afterwards.
    with zipfile.ZipFile(f'{OUT}/resources.ap_', 'a') as apk:
        for root, folders, files in os.walk('src/main/assets'):
            for name in folders + files:
                path = os.path.join(root, name)
                apk.write(path, 'assets/' + os.path.relpath(path, 'src/main/assets'))


main()
