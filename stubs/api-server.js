// Stand-in for the app's API server, which can't be had here: answers ApiService's
// requestHomeModuleMoreVideoList (GET /api/home/module/more?pn=&topic_id=) with one page of the
// topic's videos from a data file, as a BaseResponse.
// Usage: node stubs/api-server.js [port=8080] [data=stubs/videos.json]; it listens on loopback only.
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.argv[2] || 8080);
const topics = JSON.parse(fs.readFileSync(process.argv[3] || path.join(__dirname, 'videos.json'), 'utf8'));
const PAGE_SIZE = 10;

http.createServer((request, response) => {
  const url = new URL(request.url, 'http://localhost');
  const send = (status, body) => {
    response.writeHead(status, {'Content-Type': 'application/json'});
    response.end(JSON.stringify(body));
  };
  if (url.pathname !== '/api/home/module/more') return send(404, {code: 404, message: 'no such path'});
  const pn = url.searchParams.get('pn'), topicId = url.searchParams.get('topic_id');
  if (!/^[1-9]\d*$/.test(pn) || !/^\d+$/.test(topicId)) {
    return send(200, {code: 400, message: 'pn and topic_id must be whole numbers, pn from 1'});
  }
  const videos = (topics[topicId] || []).slice((pn - 1) * PAGE_SIZE, pn * PAGE_SIZE);
  send(200, {code: 200, message: 'ok', result: {vod_list: videos}});
}).listen(port, 'localhost', () => console.log(`API stand-in on http://localhost:${port}/`));
